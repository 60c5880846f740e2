/*
 * Declares a store of FollowingEntity records keyed by a uri string, for listing, fetching,
 * saving, deleting or clearing them.
 */
package app.dao;

import app.entity.FollowingEntity;

import java.util.List;

public interface ArticleStore {
    List getAllKeys();
    List<FollowingEntity> getAll();
    FollowingEntity getByKey(String uri);

    void save(FollowingEntity entity);
    void delete(String uri);
    void clear();
}
