/*
 * Keys lazy list positions by item; an index outside items throws before key is called.
 */
package com.norleria.ui.community

/** Maps a lazy list index to the key of the item at that index. */
public class CommunityChatFiltersItemKey(
  private val key: Function1<Any?, Any?>,
  private val items: List<Any?>,
) : Function1<Int, Any?> {
  public override fun invoke(index: Int): Any? = key(items[index])
}
