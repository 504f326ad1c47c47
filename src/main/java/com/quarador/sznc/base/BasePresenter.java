/*
 * Holds the view through a WeakReference so the presenter does not keep it alive; after detach,
 * getView returns null.
 */
package com.quarador.sznc.base;

import java.lang.ref.WeakReference;

public class BasePresenter<View>{
    private WeakReference<View> mViewWeakReference;

    public BasePresenter(View view){
        mViewWeakReference=new WeakReference<>(view);
    }

    public void detach(){
        if(mViewWeakReference!=null){
            mViewWeakReference.clear();
            mViewWeakReference=null;
        }
    }

    public View getView(){
        return mViewWeakReference==null?null:mViewWeakReference.get();
    }
}
