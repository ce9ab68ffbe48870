/*
 * Backs the mine fragment. It fetches the user profile, renames the user, fetches a QiNiuUrlBean,
 * posts a new avatar value and reads an unread count. Each call goes through the library
 * transformer, the scheduler and the fragment's lifecycle binding, then to one fragment callback.
 * postIcon sends whatever headPortraitImg string it is given; this presenter does not link it to
 * qiNiuToken's result, so the fragment sequences the two. The profile and avatar calls treat
 * timeouts specially; the others toast the raw error text.
 */
package com.ixvebex.quickfind.presenter;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.ixvebex.quickfind.model.DefaultBean;
import com.ixvebex.quickfind.model.DefaultBean2;
import com.ixvebex.quickfind.model.QiNiuUrlBean;
import com.ixvebex.quickfind.model.UserBean;
import com.ixvebex.quickfind.net.QFApi;
import com.ixvebex.quickfind.ui.mine.MineFragment;
import com.ixvebex.quickfind.utils.ToastUtil;

public class MinePresenter extends XPresent<MineFragment> {
    /**
     * Fetches the profile for the token and hands the UserBean to getUserData.
     */
    public void getUserMsg(String token){
        QFApi.getMineService().getUser(token)
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    public void onNext(UserBean userBean) {
                        getV().getUserData(userBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Matching is on the error's text. Any NetError whose toString contains
                        // the lowercase word "timeout" gets a long toast saying the network is
                        // poor. Every other error shows its own text briefly. Since contains is
                        // case-sensitive, a message spelled "Timeout" falls through to the second
                        // branch.
                        if(error.toString().contains("timeout")){
                            ToastUtil.showLong(getV().getContext(),"网络环境较差");
                        }else {
                            ToastUtil.showShort(getV().getActivity(),error.toString());
                        }
                    }
                });
    }

    /**
     * The nickname is sent exactly as given, and the presenter checks nothing. The reply reaches
     * postUserName as a DefaultBean2.
     */
    public void postUserName(String token,String nickName){
        QFApi.getMineService().postUserName(token,nickName)
                .compose(XApi.<DefaultBean2>getApiTransformer())
                .compose(XApi.<DefaultBean2>getScheduler())
                .compose(getV().<DefaultBean2>bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean2>() {
                    @Override
                    public void onNext(DefaultBean2 defaultBean) {
                        getV().postUserName(defaultBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(),error.toString());
                    }
                });
    }

    /**
     * Same request shape as the license screen's imageLicense, but the QiNiuUrlBean is delivered
     * to the fragment's getQiNiuToken.
     */
    public void qiNiuToken(String token){
        QFApi.getMineService().qiNiuToken(token)
                .compose(XApi.<QiNiuUrlBean>getApiTransformer())
                .compose(XApi.<QiNiuUrlBean>getScheduler())
                .compose(getV().<QiNiuUrlBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<QiNiuUrlBean>() {
                    @Override
                    public void onNext(QiNiuUrlBean qiniuBean) {
                        getV().getQiNiuToken(qiniuBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(),error.toString());
                    }
                });
    }

    /**
     * The avatar request is parsed as DefaultBean rather than DefaultBean2, so the fragment's
     * postIcon callback takes that type. It shares getUserMsg's timeout handling.
     */
    public void postIcon(String token,String headPortraitImg){
        QFApi.getMineService().postIcon(token,headPortraitImg)
                .compose(XApi.<DefaultBean>getApiTransformer())
                .compose(XApi.<DefaultBean>getScheduler())
                .compose(getV().<DefaultBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean>() {
                    @Override
                    public void onNext(DefaultBean defaultBean) {
                        getV().postIcon(defaultBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        if(error.toString().contains("timeout")){
                            ToastUtil.showLong(getV().getContext(),"网络环境较差");
                        }else {
                            ToastUtil.showShort(getV().getActivity(),error.toString());
                        }
                    }
                });
    }

    /**
     * The service call is getUnReadNum. The count comes back inside a DefaultBean2 that is passed
     * on as is.
     */
    public void getSystemUnRead(String token){
        QFApi.getMineService().getUnReadNum(token)
                .compose(XApi.<DefaultBean2>getApiTransformer())
                .compose(XApi.<DefaultBean2>getScheduler())
                .compose(getV().<DefaultBean2>bindToLifecycle())
                .subscribe(new ApiSubscriber<DefaultBean2>() {
                    @Override
                    public void onNext(DefaultBean2 defaultBean) {
                        getV().getSystemUnRead(defaultBean);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        ToastUtil.showShort(getV().getActivity(),error.toString());
                    }
                });
    }

}
