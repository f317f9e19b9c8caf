/*
 * Builds the screen's PostItem list from domain PostItemModel objects, one per model, in order;
 * ownerId becomes authorId and the other fields copy by matching names.
 */
package com.fenraria.huho.presentation.mapper;

import com.fenraria.huho.domain.models.PostItemModel;
import com.fenraria.huho.presentation.models.PostItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads PostItemModel as PostListEntityDataMapper fills it.
 */
public class PostListDataMapper {

    public static List<PostItem> toPostItemList(List<PostItemModel> models) {
        List<PostItem> items = new ArrayList<>();
        for (PostItemModel model : models) {
            PostItem item = new PostItem(model.getPostId());
            item.authorId = model.getOwnerId();
            item.authorName = model.getAuthorName();
            item.authorAlias = model.getAuthorAlias();
            item.authorAvatarId = model.getAuthorAvatarId();
            // content holds either comment text or a photo id, and PostItem has no field saying
            // which.
            item.content = model.getContent();
            item.time = model.getTime();
            items.add(item);
        }
        return items;
    }
}
