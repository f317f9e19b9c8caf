/*
 * Copies a stored AccountEntity into the domain AccountModel. userId goes to the constructor,
 * nickname becomes name, and alias, avatarId, phone and password carry over unchanged.
 */
package com.fenraria.huho.data.mapper.data;

import com.fenraria.huho.data.entity.AccountEntity;
import com.fenraria.huho.domain.models.AccountModel;

public class AccountEntityDataMapper {

    public static AccountModel toModel(AccountEntity entity) {
        AccountModel model = new AccountModel(entity.userId);
        model.setName(entity.nickname);
        model.setAlias(entity.alias);
        model.setAvatarId(entity.avatarId);
        model.setPhone(entity.phone);
        model.setPassword(entity.password);
        return model;
    }
}
