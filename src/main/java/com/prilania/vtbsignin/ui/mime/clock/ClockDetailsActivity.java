/*
 * Runs a count-up timer for the clock passed in the intent extra "clock", playing audio chosen by
 * three radio buttons while it runs. A status field moves between stopped (0), running (1) and
 * finished (2). Depending on it, the button starts or resumes, pauses and saves elapsed seconds,
 * or restarts from zero. A runnable posted on the main-thread handler adds one second per tick and
 * sends either a refresh message or, at the target, a message that marks the clock complete and
 * saves it. Leaving by back sets result code 1 with "result" = "ok".
 */
package com.prilania.vtbsignin.ui.mime.clock;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.prilania.commonlibrary.base.WrapperBaseActivity;
import com.prilania.vtbsignin.R;
import com.prilania.vtbsignin.entitys.ClockEntity;
import com.prilania.vtbsignin.greendao.daoUtils.ClockDaoUtil;
import com.prilania.vtbsignin.utils.MediaPlayerUtil;
import com.prilania.vtbsignin.widget.view.CustomCircleProgressBar;

public class ClockDetailsActivity extends WrapperBaseActivity {

    @BindView(R.id.progress)
    CustomCircleProgressBar progressBar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_two)
    RadioButton rbTwo;
    @BindView(R.id.rb_three)
    RadioButton rbThree;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Created with null. playerIsNull tells whether a player exists yet, which decides between
     * starting new audio and resuming it.
     */
    private MediaPlayerUtil rePlayerUtil;


    /**
     * time and totalTime are in milliseconds while the entity stores seconds. status is 0 stopped,
     * 1 running, 2 finished.
     */
    private long time = 0;
    private int status = 0;
    private long totalTime = 0;

    private ClockEntity en;
    private ClockDaoUtil dao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock_details);
    }

    @Override
    public void initView() {
        dao = new ClockDaoUtil(this);
        rePlayerUtil = new MediaPlayerUtil(null);
        // The button and finish handlers use en, so the screen needs this extra to be present.
        en = (ClockEntity) getIntent().getSerializableExtra("clock");
        if (en != null) {
            initToolBar(en.getName());
            // The maximum is the target in seconds, matching the progress values set later as time
            // / 1000.
            progressBar.setMaxProgress((int) en.getTime());
            totalTime = en.getTime() * 1000;
            // Counting goes on from the seconds saved at the last pause, shown at once.
            time = en.getCompletedTime() * 1000;
            handler.sendEmptyMessage(10010);
            // A clock saved as complete opens in the finished state, so the first tap restarts it
            // rather than resuming.
            if (en.getCompletedTime() >= en.getTime()) {
                tvButton.setText("重新开始");
                tvButton.setBackground(getResources().getDrawable(R.drawable.shape_bg_button_yellow));
                status = 2;
            }
        }
    }

    @Override
    public void bindEvent() {
        tvButton.setOnClickListener(this);
        setLeftImageOnClickListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                setOkResult();
                finish();
                break;
            case R.id.tv_button:
                // The first start creates a player and posts a tick; a later start resumes the
                // paused player. Either way the tick is posted after one second, so the display
                // advances one second per tick.
                if (status == 0) {
                    status = 1;
                    tvButton.setText("暂停");
                    tvOk.setVisibility(View.GONE);
                    if (rePlayerUtil.playerIsNull()) {
                        handler.postDelayed(runnable, 1000);
                        // Playback begins once the player is prepared. When a track ends, next is
                        // handed the path of whichever radio button is checked at that moment, so
                        // a newly chosen track takes effect there.
                        rePlayerUtil.startMusic(getFilepath(), new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer player) {
                                rePlayerUtil.rePlayMusic();
                            }
                        }, new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer player) {
                                rePlayerUtil.next(getFilepath());
                            }
                        });
                    } else {
                        rePlayerUtil.rePlayMusic();
                        handler.postDelayed(runnable, 1000);
                    }
                } else if (status == 1) {
                    // Pausing stops the ticks and saves the elapsed time as not completed,
                    // truncated to whole seconds; for example 125 000 ms stores 125.
                    status = 0;
                    tvButton.setText("开始");
                    rePlayerUtil.pauseMusic();
                    handler.removeCallbacks(runnable);

                    en.setIsCompleted(false);
                    en.setCompletedTime(time / 1000);
                    dao.upClock(en);
                } else if (status == 2) {
                    // Restarting clears the elapsed time and resumes the existing player. A screen
                    // that opened finished has none yet, so it starts as from a stop, which makes one.
                    time = 0;
                    if (rePlayerUtil.playerIsNull()) {
                        status = 0;
                        // Re-entering onClick with status 0 runs the start path, which sets status
                        // to 1 and creates the player.
                        onClick(v);
                    } else {
                        status = 1;
                        rePlayerUtil.rePlayMusic();
                        handler.postDelayed(runnable, 1000);
                    }
                    tvOk.setVisibility(View.GONE);
                    tvButton.setText("暂停");
                    tvButton.setBackground(getResources().getDrawable(R.drawable.shape_bg_button_purple));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key and the toolbar arrow both set the same result before the screen
        // closes.
        setOkResult();
        super.onBackPressed();
    }

    private void setOkResult() {
        Intent intent = new Intent();
        intent.putExtra("result", "ok");
        setResult(1, intent);
    }

    /**
     * Bound to the main looper, so the view updates below run on the UI thread. Message 10000 ends
     * the run and 10010 redraws the elapsed time.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10000:
                    // Shows the full target, not the elapsed count, on completion.
                    tvTime.setText(millisecondsConvertToHMS(totalTime));
                    progressBar.setProgress((int) (totalTime / 1000));
                    tvOk.setVisibility(View.VISIBLE);
                    rePlayerUtil.pauseMusic();

                    tvButton.setText("重新开始");
                    tvButton.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_button_yellow));

                    status = 2;

                    en.setIsCompleted(true);
                    // Storing the target as the completed time makes a later opening of this clock
                    // start in the finished state.
                    en.setCompletedTime(en.getTime());

                    dao.upClock(en);

                    // Clears any pending tick; the runnable stops reposting itself on this path
                    // anyway.
                    handler.removeCallbacks(runnable);
                    break;
                case 10010:
                    tvTime.setText(millisecondsConvertToHMS(time));
                    progressBar.setProgress((int) (time / 1000));
                    break;
            }
        }
    };

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick adds 1000 ms and reposts only while under the target. For example, with a
            // 60 s target and 58 s elapsed, the tick to 59 s refreshes and reposts, and the next
            // tick reaches 60 s, sends the finish message and stops.
            time += 1000;
            if (time >= totalTime) {
                handler.sendEmptyMessage(10000);
            } else {
                handler.sendEmptyMessage(10010);
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Stops the audio and pending ticks so nothing keeps running after the screen is gone.
        super.onDestroy();
        rePlayerUtil.stopMusic();
        handler.removeCallbacks(runnable);
    }

    /**
     * For example, 3 725 000 ms gives "01:02:05".
     */
    private String millisecondsConvertToHMS(long milliseconds) {
        // Zero returns early, and values under 1000 ms also give zeros through truncation. Hours
        // are not wrapped at 24 and are padded to at least two digits; for example 90 000 000 ms
        // gives "25:00:00".
        if (milliseconds == 0) return "00:00:00";
        long total = milliseconds / 1000;
        long hour = total / 3600;
        String h;
        if (hour < 10) {
            h = "0" + hour;
        } else {
            h = "" + hour;
        }

        long minute = (total % 3600) / 60;
        String m;
        if (minute < 10) {
            m = "0" + minute;
        } else {
            m = "" + minute;
        }

        long second = total % 60;
        String s;
        if (second < 10) {
            s = "0" + second;
        } else {
            s = "" + second;
        }

        return h + ":" + m + ":" + s;
    }

    /**
     * Chooses the audio address by the checked radio button, and falls back to the first track
     * when none is checked.
     */
    private String getFilepath() {
        if (rbOne.isChecked()) {
            return "http://aod.cos.tx.xmcdn.com/group33/M07/5E/4B/wKgJUVoAS6zRYKuaABTCdu7z7Ds575.mp3";
        } else if (rbTwo.isChecked()) {
            return "http://aod.cos.tx.xmcdn.com/group31/M09/BC/A3/wKgJSVpcc73AYS80ADGyVbRUGF4206.mp3";
        } else if (rbThree.isChecked()) {
            return "http://aod.cos.tx.xmcdn.com/group34/M07/7D/0C/wKgJYFnu8gnB9nmbABsNkKuHjx8076.mp3";
        } else {
            return "http://aod.cos.tx.xmcdn.com/group33/M07/5E/4B/wKgJUVoAS6zRYKuaABTCdu7z7Ds575.mp3";
        }
    }
}
