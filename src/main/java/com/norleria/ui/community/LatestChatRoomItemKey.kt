/*
 * Keys lazy list positions by item; an index outside items throws before key runs.
 */
package com.norleria.ui.community

/** Maps a lazy list index to the key of the item at that index. */
public class LatestChatRoomItemKey(
  private val key: Function1<Any?, Any?>,
  private val items: List<Any?>,
) : Function1<Int, Any?> {
  public override fun invoke(index: Int): Any? = key(items[index])
}
