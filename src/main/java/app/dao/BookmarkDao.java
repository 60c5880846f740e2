/*
 * Declares bookmark storage operations: lookup by row id or by article id and namespace, listing
 * by article id, insert, add-or-update, status change and clearing.
 */
package app.dao;

import java.util.List;

import app.entity.Bookmark;

public interface BookmarkDao {
    Bookmark getById(long id);

    Bookmark findByIdAndNamespace(String articleId, String articleNamespace);

    List<Bookmark> getAllForId(String articleId);

    void insert(Bookmark bookmark);

    void addOrUpdate(String articleId, String articleNamespace, int status, Long timeStamp);

    void clear();

    void updateStatus(String articleId, String articleNamespace, int status);
}
