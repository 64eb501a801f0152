/*
 * Returns key(items[index]); an out-of-range index throws IndexOutOfBoundsException from the list.
 */
package com.norleria.ui.contest

class ExtractionsColumnItemsKeyLambda<T>(
    private val key: (item: T) -> Any,
    private val items: List<T>
) : Function1<Int, Any> {
    override fun invoke(
        index: Int
    ): Any = key(items[index])
}
