/*
 * Shows a running game clock as M:SS that counts up, or counts down when set to, once per second
 * from the value given to setInitialTime. Each redraw also posts a TimerChangedEvent with the
 * event id and the shown text on the app's event bus. start subscribes to a one-second RxJava
 * interval delivered on the Android main thread. stop drops both the subscription and the
 * observable, so the next start builds fresh ones.
 */
package com.cyratia.cyratia.features.live.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyratia.cyratia.core.event_bus.EventBus;
import com.cyratia.cyratia.features.live.events.TimerChangedEvent;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class LiveTimerView extends AppCompatTextView {
    private boolean mIsCountDown;
    private long mElapsedSeconds;
    Observable<Long> mObservable;
    Subscription mSubscription;
    NumberFormat format = new DecimalFormat("00");
    private String mEventId;

    public LiveTimerView(Context context) {
        super(context);
        init();
    }

    public LiveTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    public void setEventId(String mEventId) {
        this.mEventId = mEventId;
    }

    private void init() {
        // Sets the text directly, so no TimerChangedEvent is posted before setInitialTime or the
        // first tick.
        setText("0:00");
    }

    public void setIsCountDown(boolean isCountDownTimer) {
        mIsCountDown = isCountDownTimer;
    }

    public void setInitialTime(long elapsedSeconds) {
        mElapsedSeconds = elapsedSeconds;
        setTimerText();
    }

    public void start() {
        if (mObservable == null) {
            mObservable = Observable.interval(1, TimeUnit.SECONDS);
        }

        // Returns when a subscription is already running, so a second start does not add a second
        // tick stream.
        if (mSubscription != null) {
            return;
        }

        mSubscription = mObservable
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((i) -> {
                    if (mIsCountDown) {
                        mElapsedSeconds--;

                        // Clamps at zero: a countdown started at 0 ticks to -1, is reset to 0, and
                        // then stops itself below.
                        if (mElapsedSeconds <= 0L) {
                            mElapsedSeconds = 0;
                        }
                    } else
                        mElapsedSeconds++;

                    setTimerText();

                    if (mIsCountDown && mElapsedSeconds == 0) {
                        stop();
                    }
                });
    }

    public void stop() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
            mObservable = null;
        }
    }

    public void setTimerText() {
        // Minutes are not padded and can pass 59, so 125 shows "2:05" and 3600 shows "60:00".
        setText(String.format("%d:%s", (mElapsedSeconds / 60), format.format(mElapsedSeconds % 60)));
        // Posts on every tick and on setInitialTime; the event id is null unless setEventId was
        // called first.
        EventBus.getInstance().post(new TimerChangedEvent(mEventId, getText().toString()));
    }
}
