/*
 * Filters the adapter's items for an autocomplete field by a case-insensitive prefix match of each
 * item's toString() against the typed text. The filter scans a fixed snapshot of the original list
 * into the shared suggestions list on Filter's worker thread. publishResults then copies those
 * matches into the adapter's own list on the UI thread and notifies observers. Because the
 * snapshot never changes, a shorter later query can again match items that an earlier query
 * removed.
 */
package com.norleria.ui.adapters.other

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable

/**
 * Кастомный CompleteAdapter,который работает с любым типом T
 * Проверяет начало слова, а не наличие
 * любого символа
 */
class StartsWithAutoCompleteAdapter<T>(context: Context, resource: Int, objects: List<T>) :
    ArrayAdapter<T>(context, resource, objects), Filterable {

    /**
     * Список, который является внутренней противоположностью Suggestions
     * Он никогда не обновляется, потому что содержит в себе нефильтрованные
     * значения.
     */
    private val allObjects: List<T> = objects.toList()

    /**
     * Подсказки - список, который содержит в себе уже отфильтрованные значения
     */
    private val suggestions: MutableList<T> = mutableListOf()

    /**
     * Создание свой фильтр
     */
    private val mFilter: Filter = object : Filter() {

        // A null constraint returns empty FilterResults (values null, count 0), which
        // publishResults ignores, so the shown list stays as it was. For example, the constraint
        // "ab" keeps "Abc" and "ABD" but not "cab".
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            // Если положили в ограничение значение
            constraint?.let {
                // Clearing before the scan means suggestions holds only the matches for this
                // constraint. A copy of that list is then handed to publishResults as values.
                suggestions.clear() // отчистить существующие предложения

                // Прохождение по всем объектам Adapter'а
                allObjects.forEach {
                    // Если есть начало выражения
                    if (it != null && it.toString().lowercase()
                            .startsWith(constraint.toString().lowercase())
                    )
                        suggestions.add(it) // воспринять его
                }
                val matches = suggestions.toList()
                filterResults.values = matches
                filterResults.count = matches.size
            }
            return filterResults
        }

        /**
         * Реализация механизма публикации
         * @param constraint - То по чему нужно фильтровать
         * @param results - Список FilterResults
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // The early return covers the null-constraint case, where performFiltering never set
            // values.
            if (results == null || results.values == null)
                return // возвращаемся

            (results.values as List<T>).let { list ->
                if (results.count > 0) { // если есть совпадения
                    // Reached only when at least one item matched. With zero matches, the
                    // previously shown items stay in the adapter instead of being emptied.
                    clear() // отчистить
                    // Копия, чтобы не зависеть от изменений списка подсказок
                    list.toMutableList().forEach {
                        add(it)
                    }
                    notifyDataSetChanged() // уведомить об изменении списка объектов
                }
            }
        }
    }

    /**
     * Получение конкретного фильтра
     * @return Filter
     */
    override fun getFilter(): Filter = mFilter

}
