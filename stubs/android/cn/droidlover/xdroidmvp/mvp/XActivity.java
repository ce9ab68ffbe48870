/** Replacement for XDroidMvp's XActivity (not served for the support library): the MVP base activity. */
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.processors.BehaviorProcessor;

import org.reactivestreams.Publisher;

/**
 * Sets the layout, binds ButterKnife, attaches the presenter from newP() and then calls initData.
 * newP() comes from IView, so raw subclasses may return Object.
 */
public abstract class XActivity<P extends IPresent> extends AppCompatActivity implements IView<P> {
    protected Activity context;
    private P p;
    /** Emits once the activity is destroyed; bindToLifecycle ends streams on it. */
    private final BehaviorProcessor<Object> destroyed = BehaviorProcessor.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        getP();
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
     * Completes the stream when the activity is destroyed, so no result reaches a dead screen.
     */
    public <T> FlowableTransformer<T, T> bindToLifecycle() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.takeUntil(destroyed);
            }
        };
    }

    @Override
    protected void onDestroy() {
        destroyed.onNext(this);
        super.onDestroy();
    }
}
