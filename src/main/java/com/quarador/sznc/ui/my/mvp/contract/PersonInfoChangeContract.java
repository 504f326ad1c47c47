/*
 * Groups the MVP roles for the profile edits: each action appears as a Presenter method taking the
 * bare value, a Model method that also takes an ApiCallBack<String>, and a success and fail pair
 * on the View.
 */
package com.quarador.sznc.ui.my.mvp.contract;

import com.quarador.sznc.network.ApiCallBack;

/**
 * Changes the user's avatar URL or nickname.
 */
public interface PersonInfoChangeContract {

    interface View {
        void setAvatarSuccess(String data);

        void setAvatarFail(String msg);

        void saveNickNameSuccess(String data);

        void saveNickNameFail(String msg);
    }

    interface Model {
        void setAvatar(String avatarUrl, ApiCallBack<String> callBack);

        void saveNickName(String nickName, ApiCallBack<String> callBack);
    }

    interface Presenter {
        void setAvatar(String avatarUrl);

        void saveNickName(String nickName);
    }
}
