/*
 * An AsyncQueryHandler over the given content resolver; the SonyHomeBadger argument is accepted
 * but not kept.
 */
package app.badger.sony;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import com.onesignal.shortcutbadger.impl.SonyHomeBadger;

public class SonyBadgeQueryHandler extends AsyncQueryHandler {
  public SonyBadgeQueryHandler(SonyHomeBadger sonyHomeBadger, ContentResolver contentResolver) {
    super(contentResolver);
  }
}
