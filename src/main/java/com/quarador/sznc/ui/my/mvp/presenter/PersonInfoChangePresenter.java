/*
 * Sends profile edits, a new avatar and a new nickname, through PersonInfoChangeModel and reports
 * each outcome to the view. Both methods pass their argument to the model unchanged, so no check
 * on the file string or nickname happens in this class. On success the view gets the data string;
 * on failure it gets only the message.
 */
package com.quarador.sznc.ui.my.mvp.presenter;

import com.quarador.sznc.base.BasePresenter;
import com.quarador.sznc.network.ApiCallBack;
import com.quarador.sznc.ui.my.mvp.contract.PersonInfoChangeContract;
import com.quarador.sznc.ui.my.mvp.model.PersonInfoChangeModel;

public class PersonInfoChangePresenter extends BasePresenter<PersonInfoChangeContract.View> implements PersonInfoChangeContract.Presenter {

    private PersonInfoChangeModel mModel = new PersonInfoChangeModel();

    public PersonInfoChangePresenter(PersonInfoChangeContract.View view) {
        super(view);
    }

    @Override
    public void setAvatar(String file) {
        mModel.setAvatar(file, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String data, String msg) {
                if (getView() != null) {
                    getView().setAvatarSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().setAvatarFail(msg);
                }
            }
        });
    }

    @Override
    public void saveNickName(String nickName) {
        mModel.saveNickName(nickName, new ApiCallBack<String>() {
            @Override
            protected void onSuccess(String data, String msg) {
                // A null view silently drops the result, and the nickname is not kept here, so a
                // lost response cannot be replayed from this presenter.
                if (getView() != null) {
                    getView().saveNickNameSuccess(data);
                }
            }

            @Override
            protected void onFailure(String msg) {
                if (getView() != null) {
                    getView().saveNickNameFail(msg);
                }
            }
        });
    }
}
