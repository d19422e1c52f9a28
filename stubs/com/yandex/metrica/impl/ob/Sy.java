// Stand-in for a Yandex Metrica internal under its minified name: a conversion state, a type only for
// the copied Il.
package com.yandex.metrica.impl.ob;

public class Sy {
}
