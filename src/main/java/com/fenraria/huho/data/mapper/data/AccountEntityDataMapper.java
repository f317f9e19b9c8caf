package com.fenraria.huho.data.mapper.data;

import com.fenraria.huho.data.entity.AccountEntity;
import com.fenraria.huho.domain.models.AccountModel;

/**
 * AccountModel's fields: firstName the name (on), lastName the login name (oa), avatarUrl the
 * picture id (ov).
 */
public class AccountEntityDataMapper {

    public static AccountModel toModel(AccountEntity entity) {
        AccountModel model = new AccountModel(entity.userId);
        model.setFirstName(entity.nickname);
        model.setLastName(entity.alias);
        model.setAvatarUrl(entity.avatarId);
        model.setPhone(entity.phone);
        model.setPassword(entity.password);
        return model;
    }
}
