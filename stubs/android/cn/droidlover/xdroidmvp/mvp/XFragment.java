/** Replacement for XDroidMvp's XFragment (not served for the support library): the MVP base fragment. */
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.processors.BehaviorProcessor;

import org.reactivestreams.Publisher;

/**
 * Inflates getLayoutId(), binds ButterKnife to it and calls initData once the host activity is
 * created. The presenter is created from newP() on first use of getP().
 */
public abstract class XFragment<P extends IPresent> extends Fragment implements IView<P> {
    protected Activity context;
    private P p;
    /** Emits when the current view is destroyed; a new one comes with every new view. */
    private BehaviorProcessor<Object> viewDestroyed = BehaviorProcessor.create();

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        viewDestroyed = BehaviorProcessor.create();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onViewReady(savedInstanceState);
    }

    /** XLazyFragment defers this until the page is shown. */
    void onViewReady(Bundle savedInstanceState) {
        initData(savedInstanceState);
    }

    protected P getP() {
        if (p == null) {
            p = newP();
            if (p != null) {
                p.attachV(this);
            }
        }
        return p;
    }

    /**
     * Completes the stream when the view is destroyed, so no result reaches views that are gone.
     */
    public <T> FlowableTransformer<T, T> bindToLifecycle() {
        final BehaviorProcessor<Object> signal = viewDestroyed;
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.takeUntil(signal);
            }
        };
    }

    @Override
    public void onDestroyView() {
        viewDestroyed.onNext(this);
        super.onDestroyView();
    }
}
