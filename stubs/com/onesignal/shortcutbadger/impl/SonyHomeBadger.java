// Stand-in for the push SDK's bundled Sony launcher badger: a type only, for SonyBadgeQueryHandler.
package com.onesignal.shortcutbadger.impl;

public class SonyHomeBadger {
}
