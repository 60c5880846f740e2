/*
 * Declares notification storage: bulk insert, marking one notification read by id, and listing
 * unread or all notifications.
 */
package app.dao;

import java.util.List;

import app.entity.NotificationArticleEntity;

public interface NotificationDao {
    void insertAll(List<NotificationArticleEntity> notifications);

    void markRead(int id);

    List<NotificationArticleEntity> getUnread();

    List<NotificationArticleEntity> getAll();
}
