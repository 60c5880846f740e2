package app.dao;

import java.util.List;

import app.entity.FavoritesArticleEntity;

/**
 * Saved articles (the favorites table). Articles are found by their doc id; the two random
 * lookups return old rows still lacking a doc id or the raw article JSON.
 */
public interface FavoriteDao {
    void insert(FavoritesArticleEntity article);

    void deleteByDocId(String docId);

    void deleteWithoutArticleId();

    void deleteAll();

    void updateRawData(String raw, int articleId);

    void updateDocId(String docId, int articleId);

    List<FavoritesArticleEntity> getAll();

    int getCount();

    FavoritesArticleEntity getByDocId(String docId);

    FavoritesArticleEntity getRandomWithoutDocId();

    FavoritesArticleEntity getRandomWithoutRawData();
}
