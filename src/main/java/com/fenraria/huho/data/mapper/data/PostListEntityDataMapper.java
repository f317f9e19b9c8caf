package com.fenraria.huho.data.mapper.data;

import com.fenraria.huho.data.entity.PostItemEntity;
import com.fenraria.huho.domain.models.PostItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * PostItemModel's fields: ownerId the author (oi), title the author's name (on), body the
 * author's login name (oa), imageUrl the author's picture id (ov), link the content (oo: comment
 * text or photo id), updatedAt the time (t).
 */
public class PostListEntityDataMapper {

    public static List<PostItemModel> toModels(List<PostItemEntity> entities) {
        List<PostItemModel> models = new ArrayList<>();
        for (PostItemEntity entity : entities) {
            PostItemModel model = new PostItemModel(entity.userId);
            model.setPostId(entity.postId);
            model.setTitle(entity.nickname);
            model.setBody(entity.alias);
            model.setImageUrl(entity.avatarId);
            model.setLink(entity.content);
            model.setUpdatedAt(entity.timestamp);
            models.add(model);
        }
        return models;
    }
}
