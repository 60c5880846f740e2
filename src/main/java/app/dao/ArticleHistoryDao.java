package app.dao;

import java.util.List;

import app.entity.ArticleEntity;

/**
 * Read state of articles (the articles table), keyed by article id. cleanUp drops the rows
 * created before the kept period.
 */
public interface ArticleHistoryDao {
    void cleanUp();

    List<ArticleEntity> getAll();

    void deleteArticle(String id);

    void insert(ArticleEntity article);
}
