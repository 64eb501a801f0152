/*
 * Keys lazy list positions by item; an out-of-range index fails before key is applied.
 */
package com.norleria.ui.community

/** Maps a lazy list index to the key of the item at that index. */
public class ContentLoadedItemKey(
  private val key: Function1<Any?, Any?>,
  private val items: List<Any?>,
) : Function1<Int, Any?> {
  public override fun invoke(index: Int): Any? = key(items[index])
}
