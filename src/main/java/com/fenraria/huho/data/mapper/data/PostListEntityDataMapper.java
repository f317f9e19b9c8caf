/*
 * Builds one PostItemModel per PostItemEntity, keeping order. The author's userId goes to the
 * constructor; nickname, alias and avatarId become the author fields, and content and timestamp
 * become content and time.
 */
package com.fenraria.huho.data.mapper.data;

import com.fenraria.huho.data.entity.PostItemEntity;
import com.fenraria.huho.domain.models.PostItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * PostItemModel's content is a comment's text or a photo's id (oo).
 */
public class PostListEntityDataMapper {

    public static List<PostItemModel> toModels(List<PostItemEntity> entities) {
        List<PostItemModel> models = new ArrayList<>();
        for (PostItemEntity entity : entities) {
            // The model is keyed by the author's userId, not by the post, so postId must be set
            // separately just below.
            PostItemModel model = new PostItemModel(entity.userId);
            model.setPostId(entity.postId);
            model.setAuthorName(entity.nickname);
            model.setAuthorAlias(entity.alias);
            model.setAuthorAvatarId(entity.avatarId);
            model.setContent(entity.content);
            model.setTime(entity.timestamp);
            models.add(model);
        }
        return models;
    }
}
