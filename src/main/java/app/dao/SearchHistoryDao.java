/*
 * Declares reading, inserting and clearing of search history records.
 */
package app.dao;

import java.util.List;

import app.entity.HistoryItem;

public interface SearchHistoryDao {

    List<HistoryItem> getAll();

    void insert(HistoryItem item);

    void clear();
}
