/*
 * Plays either a live studio stream or a recorded broadcast in a SuperPlayerView and, for live
 * streams only, runs a scrolling comment feed with an input panel and paged emoji picker. initView
 * reads the intent extras; isHistoryLive then picks the mode and asks the presenter for the
 * current studio or the history record, and the getNowPlayStudio or getHistoryLive callback stores
 * the bean and starts the player. In live mode onResume starts two timers: one fetches comments
 * every 3 s through the presenter, whose listComment callback queues them in commentPool, and one
 * posts runnable to the main handler every 0.7 s to move a single queued comment into the list.
 * onGlobalLayout watches the visible window frame to size a filler view while the keyboard is
 * open, and onDestroy stops the timers, pending runnables, EventBus and player.
 */
package com.belneno.procuratorate.ui.activity.living;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.tencent.common.bean.UserInfoResultBean;
import com.tencent.common.utils.CommonUtil;
import com.tencent.common.utils.common.ToastUtils;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.belneno.procuratorate.R;
import com.belneno.procuratorate.base.BaseEvent;
import com.belneno.procuratorate.base.BaseMvpActivity;
import com.belneno.procuratorate.bean.procuratorate.LiveCommentBean;
import com.belneno.procuratorate.bean.procuratorate.LivingBean;
import com.belneno.procuratorate.ui.activity.HistoryActivity;
import com.belneno.procuratorate.ui.activity.login.LoginActivity;
import com.belneno.procuratorate.ui.adapter.LiveCommentAdapter;
import com.belneno.procuratorate.ui.contract.LivingContact;
import com.belneno.procuratorate.ui.fragment.emoji.EmojiFragment;
import com.belneno.procuratorate.ui.presenter.LivingPresenter;
import com.belneno.procuratorate.ui.widget.dialog.bottom.BottomShareDialog;
import com.belneno.procuratorate.ui.widget.switch_button.SwitchButton;
import com.belneno.procuratorate.utils.EmotionUtils;
import com.belneno.procuratorate.utils.GlideUtils;
import com.belneno.procuratorate.utils.SharedPreferenceUtils;
import com.belneno.procuratorate.utils.SpanStringUtils;
import com.belneno.procuratorate.utils.blur.BlurTransformation;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, the player's callback target, the share listener handed to
 * BottomShareDialog and the root layout's global-layout listener.
 */
public class LivingActivity extends BaseMvpActivity<LivingContact.LivingView, LivingPresenter> implements LivingContact.LivingView,
        SuperPlayerView.OnSuperPlayerViewCallback, UMShareListener, ViewTreeObserver.OnGlobalLayoutListener {
    //播放器
    @BindView(R.id.livingPlayerView)
    SuperPlayerView superPlayerView;
    //全屏按钮
    @BindView(R.id.activity_living_full_screen_btn)
    ImageView fullScreenBtn;
    //顶部布局容器
    @BindView(R.id.activity_living_top_container)
    RelativeLayout topContainer;
    //底部布局容器
    @BindView(R.id.activity_living_bottom_container)
    LinearLayout bottomContainer;
    //关闭按钮
    @BindView(R.id.activity_living_top_close_btn)
    ImageView topCloseBtn;
    //开关按钮
    @BindView(R.id.open_comment_switch_button)
    SwitchButton switchButton;
    //评论数据适配器
    private LiveCommentAdapter liveCommentAdapter;
    /**
     * Shown or hidden by switchButton; its height grows with content until it reaches 200 dp and
     * is then pinned once by the scroll listener in initRecycerView.
     */
    @BindView(R.id.activity_living_comment_recycer_view)
    RecyclerView commentRecycerView;
    //封面图
    @BindView(R.id.activity_living_cover_img)
    ImageView livingCoverImg;
    //标题
    @BindView(R.id.activity_living_title)
    AppCompatTextView livingTitle;
    //数据
    private List<LiveCommentBean.DataBean> dataBeans = new ArrayList<>();
    //从服务器获取数据的定时器
    private Timer getDataFromServiceTimer;
    //从对象池中获取数据展示
    private Timer getDataFromPoolTimer;
    /**
     * Set only by the getNowPlayStudio callback, so it stays null in history mode; share, comment
     * sending and comment polling all check it first.
     */
    private LivingBean.DataBean livingBean;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted from Timer
     * threads run on the main thread where views may be touched.
     */
    private Handler handler = new Handler();
    //底部输入框展示布局
    @BindView(R.id.activity_living_bottom_input_container)
    FrameLayout bottomInputContainer;
    //topEmptyLayout
    @BindView(R.id.bottom_comment_dialog_top_empty_layout)
    AppCompatTextView topEmptyLayout;
    //bottomEmptyLayout
    @BindView(R.id.bottom_comment_dialog_bottom_empty_layout)
    AppCompatTextView bottomEmptyLayout;
    //布局容器
    @BindView(R.id.bottom_comment_dialog_input_container)
    RelativeLayout bottomEditContainer;
    //Emoji容器
    @BindView(R.id.bottom_comment_dialog_bottom_emoji_container)
    LinearLayout emojiContainer;
    //编辑框
    @BindView(R.id.bottom_comment_dialog_edit)
    AppCompatEditText editView;
    //发送按钮
    @BindView(R.id.bottom_comment_dialog_send_btn)
    AppCompatTextView sendBtn;
    /**
     * FIFO buffer between the 3 s server fetch and the 0.7 s display tick: listComment appends
     * each batch at the tail and runnable polls one item from the head.
     */
    private Queue<LiveCommentBean.DataBean> commentPool = new ArrayDeque<>();
    @BindView(R.id.activity_living_frame_container)
    FrameLayout frameContainer;
    //是否更新了recyclerview的高度
    private boolean isSetCommentHeight;
    //来源页面的类名
    private String fromClass;
    //历史直播记录详情id
    private String recordId;
    /**
     * Set by the getHistoryLive callback; when it is null initHistoryLiveUI shows the empty layout
     * instead of playing.
     */
    private LivingBean.DataBean historyLivingBean;
    //最后一条评论数据
    private LiveCommentBean.DataBean lastData;
    /**
     * Its global layout listener (this activity) is registered in initView and drives
     * onGlobalLayout on every layout pass.
     */
    @BindView(R.id.activity_living_root_layout)
    RelativeLayout rootLayout;
    //是否是点击的表情
    private boolean isClickEmojiBtn;
    /**
     * Holds the emoji page indicator, one dot view per page, added in initEmoji.
     */
    @BindView(R.id.total_comment_panel_ll)
    LinearLayout linearLayout;
    /**
     * Pages of EmojiFragment built in initEmoji; page changes light the matching dot.
     */
    @BindView(R.id.total_comment_panel_vp)
    ViewPager viewPager;
    @BindView(R.id.activity_living_header_img_two)
    ImageView headerImgTwo;
    @BindView(R.id.activity_living_header_img)
    ImageView headerImg;
    @BindView(R.id.activity_living_title_two)
    AppCompatTextView livingTitleTwo;
    @BindView(R.id.activity_living_cover_img_two)
    ImageView coverImgTwo;
    @BindView(R.id.activity_living_cover_img_three)
    ImageView coverImgThree;
    @BindView(R.id.activity_living_person_name)
    AppCompatTextView livingPersonName;
    /**
     * Overlay for a finished broadcast; toggled with emptyRootLayout by
     * showLivingEndOrEmptyLivingUI.
     */
    @BindView(R.id.living_end_root_layout)
    RelativeLayout livingEndRootLayout;
    /**
     * Overlay for when there is no live or history data to play.
     */
    @BindView(R.id.living_empty_root_layout)
    RelativeLayout emptyRootLayout;

    @Override
    protected LivingPresenter createPresenter() {
        return new LivingPresenter(this);
    }

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_living_layout_three);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Registration lets handleBusEvent receive emoji selections; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        closeSwipeBackLayout();
        mCustomToolbar.setVisibility(View.GONE);
        Intent intent = getIntent();
        // When the extras are absent fromClass stays null, isHistoryLive returns false and the
        // screen runs in live mode.
        if (intent != null) {
            fromClass = intent.getStringExtra("fromClass");
            recordId = intent.getStringExtra("recordId");
        }
        // Checked shows the comment list on a grey track; unchecked hides it on a dark track.
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isOpen) {
                if (isOpen) {
                    switchButton.setBackColorRes(R.color.color_A2A2A2);
                    commentRecycerView.setVisibility(View.VISIBLE);
                } else {
                    switchButton.setBackColorRes(R.color.color_25242B);
                    commentRecycerView.setVisibility(View.GONE);
                }
            }
        });
        // History mode requests the recorded broadcast and hides the comment bar; live mode builds
        // the comment list, edit box and emoji pager before the studio request returns.
        if (isHistoryLive()) {
            //历史记录
            Map<String, Object> map = new HashMap<>();
            // When CommonUtil.isEmpty reports recordId empty, an empty string is sent rather than
            // null.
            map.put("recordId", CommonUtil.isEmpty(recordId, true) ? "" : recordId);
            // The result comes back through getHistoryLive, which starts playback.
            mPresenter.getHistoryLive(map);
            //历史记录不可评论
            bottomContainer.setVisibility(View.GONE);
        } else {
            bottomContainer.setVisibility(View.VISIBLE);
            // Creates liveCommentAdapter, which runnable uses without a null check; runnable is
            // only scheduled in live mode, after this has run.
            initRecycerView();
            // The result comes back through getNowPlayStudio, which stores livingBean and starts
            // playback.
            mPresenter.getNowPlayStudio();
            initPublishCommentEdit();
            initEmoji();
        }
        //设置全局布局监听
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // Recorded playback runs full screen with the status bar hidden.
        if (isHistoryLive()) {
            //隐藏状态栏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    //初始化播放器
    private void initVideoView(String img, String url, boolean isHistory) {
        // The cover is passed empty by both callers; the blurred cover is drawn into a separate
        // ImageView by loadVideoCoverImg.
        SuperPlayerModel superPlayerModel = new SuperPlayerModel();
        superPlayerModel.url = url;

        superPlayerModel.coverUrl = img;
        superPlayerModel.isShowCover = true;
        superPlayerModel.isAwayShowControlBar = false;
        // The player's control bar is shown for recorded playback and hidden for live streams.
        superPlayerModel.isShowControlBar = isHistory;
        superPlayerModel.title = "";
        superPlayerModel.isShowTitle = false;
        superPlayerModel.isShowBackBtn = false;
        superPlayerModel.isAutoPlay = true;
        superPlayerModel.isShowDanmu = false;


        // The callback is set after initPlayUI so full-screen and float events reach this
        // activity.
        superPlayerView.initPlayUI(superPlayerModel);
        superPlayerView.setPlayerViewCallback(this);
    }

    //初始化RecycerView
    private void initRecycerView() {
        //先添加一条默认数据
        LiveCommentBean.DataBean dataBean = new LiveCommentBean.DataBean();
        // A hint row with an empty user name is always the first item, so the list is never empty
        // and getItemCount() - 1 is at least 0.
        dataBean.setCommentsContent(getResources().getString(R.string.live_send_comment_hit));
        dataBean.setUserName("");
        dataBeans.add(dataBean);
        liveCommentAdapter = new LiveCommentAdapter(this, dataBeans);
        commentRecycerView.setLayoutManager(new LinearLayoutManager(this));
        // Once the list's height reaches 200 dp (600 px on a screen where CommonUtil.dip2px maps
        // 200 dp to 600 px), it is fixed at that measured height and scrolled to the newest item;
        // isSetCommentHeight makes this happen only once.
        commentRecycerView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int measuredHeight = commentRecycerView.getHeight();
                int maxListHeight = CommonUtil.dip2px(LivingActivity.this, 200.0F);
                if (measuredHeight >= maxListHeight && !isSetCommentHeight) {
                    //达到200dp后固定高度
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, measuredHeight);
                    // Scrolls to the last row before the height is fixed, so the newest comment is
                    // in view when the list stops growing.
                    commentRecycerView.scrollToPosition(liveCommentAdapter.getItemCount() - 1);
                    commentRecycerView.setLayoutParams(layoutParams);
                    isSetCommentHeight = true;
                }
            }
        });
        commentRecycerView.setAdapter(liveCommentAdapter);
    }

    //发布评论编辑
    private void initPublishCommentEdit() {
        editView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button appears only while the edit box has text.
                if (TextUtils.isEmpty(editView.getText().toString())) {
                    sendBtn.setVisibility(View.GONE);
                } else {
                    sendBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    //初始化emoji
    private void initEmoji() {
        // Only the map's keys are paged; each key is handed to an EmojiFragment as text.
        HashMap<String, Integer> emojis = EmotionUtils.EMOTION_CLASSIC_MAP;
        List<String> mList = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : emojis.entrySet()) {
            //将map的键放入到List中
            mList.add(entry.getKey());
        }
        List<Fragment> fragmentList = new ArrayList<>();
        // Each page holds 19 keys, so the page count is (size - 1) / 19 + 1, at least one. For
        // example, 19 keys give 1 page and 39 keys give 3. One indicator dot is added per page.
        int count = 0, size = (emojis.size() - 1) / 19 + 1;
        // Pages are filled from the head of mList; each full page takes 19 keys and the last gets
        // the remainder, e.g. 40 keys give pages of 19, 19 and 2.
        for (int i = 0; i < size; i++) {//创建几页表情
            List<String> list = new ArrayList<>();
            while (mList.size() > 0) {
                count++;
                list.add(mList.get(0));
                mList.remove(0);
                // A page stops after its 19th addition; that key is already removed from mList.
                if (count == 19) {
                    count = 0;
                    break;
                }
            }
            // The page's keys reach the fragment through the "list" argument.
            EmojiFragment emojiFragment = new EmojiFragment();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list", (ArrayList<String>) list);
            emojiFragment.setArguments(bundle);
            fragmentList.add(emojiFragment);
            // Indicator dots are 20 x 20 px with a 10 px left margin; disabled means unlit.
            View view = new View(this);
            view.setBackgroundResource(R.drawable.view_pager_dot);
            view.setEnabled(false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    20, 20);
            layoutParams.leftMargin = 10;
            linearLayout.addView(view, layoutParams);
        }
        // The pager starts on page 0, so its dot is lit. With an empty map the page count is (0 -
        // 1) / 19 + 1 = 1 by integer division, so this child always exists.
        linearLayout.getChildAt(0).setEnabled(true);
        // Returns the prebuilt fragments in page order.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        };
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                // Only the dot of the selected page is lit.
                for (int j = 0; j < linearLayout.getChildCount(); j++) {
                    linearLayout.getChildAt(j).setEnabled(j == i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The listener is added before the adapter is set.
        viewPager.setAdapter(adapter);
    }

    /**
     * Called by the player when it enters full screen; the top bar, comment bar and full-screen
     * button are hidden.
     */
    @Override
    public void onStartFullScreenPlay() {
        //隐藏头部和底部布局
        topContainer.setVisibility(View.GONE);
        bottomContainer.setVisibility(View.GONE);
        fullScreenBtn.setVisibility(View.GONE);
    }

    @Override
    public void onStopFullScreenPlay() {
        //显示头部和底部布局
        topContainer.setVisibility(View.VISIBLE);
        // The comment bar comes back only in live mode, since recorded playback never shows it.
        bottomContainer.setVisibility(isHistoryLive() ? View.GONE : View.VISIBLE);
        // The full-screen button stays hidden after leaving full screen as well.
        fullScreenBtn.setVisibility(View.GONE);
    }

    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void onPortraitScreen(boolean isPortrait) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (superPlayerView != null) {
            // superPlayerView is null after release, so lifecycle calls are skipped once the
            // player has been released.
            superPlayerView.onResume();
        }
        // autoAddData cancels the timers from any earlier resume before starting new ones; the
        // timers keep running through onPause until the next resume or onDestroy.
        if (!isHistoryLive()) {
            autoAddData();
        }
    }

    private boolean isHistoryLive() {
        // History mode holds only when the intent's fromClass equals HistoryActivity's simple
        // class name.
        return !CommonUtil.isEmpty(fromClass, true) && fromClass.equals(HistoryActivity.class.getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (superPlayerView != null) {
            superPlayerView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pending posts are removed so neither runnable runs after destroy.
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(showEmojiRunnable);
        // Cancelling stops further ticks; both timers are then nulled.
        if (getDataFromPoolTimer != null) {
            getDataFromPoolTimer.cancel();
            getDataFromPoolTimer = null;
        }
        if (getDataFromServiceTimer != null) {
            getDataFromServiceTimer.cancel();
            getDataFromServiceTimer = null;
        }
        release();
    }

    /**
     * release can be called from the back key or close buttons and again from onDestroy; nulling
     * the view makes the later calls skip the player.
     */
    private void release() {
        if (superPlayerView != null) {
            superPlayerView.release();
            superPlayerView.resetPlayer();
            superPlayerView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled here (repeat count 0); it releases the player,
        // finishes and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            release();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.activity_living_close_btn, R.id.activity_living_top_close_btn,
            R.id.activity_living_full_screen_btn, R.id.living_empty_back_btn, R.id.living_end_back_btn,
            R.id.activity_living_share_btn, R.id.activity_living_send_comment_btn,
            R.id.bottom_comment_dialog_expression_btn, R.id.bottom_comment_dialog_send_btn, R.id.bottom_comment_dialog_top_empty_layout, R.id.total_comment_emoji_send_btn})
    public void onClickedView(View view) {
        // All four close or back buttons release the player and finish the activity.
        switch (view.getId()) {
            case R.id.activity_living_close_btn:
            case R.id.activity_living_top_close_btn:
            case R.id.living_empty_back_btn:
            case R.id.living_end_back_btn:
                release();
                finish();
                break;
            case R.id.activity_living_full_screen_btn:
                if (superPlayerView != null) {
                    //切换为全屏播放模式
                    superPlayerView.requestPlayMode(2);
                }
                break;
            case R.id.activity_living_share_btn:
                // In history mode livingBean is never set, so sharing always shows the failure
                // toast there.
                if (livingBean == null) {
                    ToastUtils.shortToast(getResources().getString(R.string.share_fail));
                    return;
                }
                showShareContent();
                break;
            case R.id.activity_living_send_comment_btn:
                if (isHistoryLive()) {
                    //历史记录不可评论
                    ToastUtils.shortToast(getResources().getString(R.string.can_not_comment));
                    return;
                }
                // topEmptyLayout is the area above the panel; tapping it calls closeInputDialog.
                if (!topEmptyLayout.isShown()) {
                    topEmptyLayout.setVisibility(View.VISIBLE);
                }
                // Shows the input panel, makes the edit box focusable and focused, then opens the
                // keyboard.
                bottomInputContainer.setVisibility(View.VISIBLE);
                editView.setFocusable(true);
                editView.setFocusableInTouchMode(true);
                editView.findFocus();
                editView.requestFocus();
                editView.requestFocusFromTouch();
                showSoftKeyboard();
                break;
            case R.id.bottom_comment_dialog_expression_btn:
                //显示表情
                isClickEmojiBtn = true;
                if (!topEmptyLayout.isShown()) {
                    topEmptyLayout.setVisibility(View.VISIBLE);
                }
                //隐藏键盘，并做延时
                hideSoftKeyboard();
                // The emoji container appears 80 ms after the keyboard is asked to hide; the
                // pending post is removed in onDestroy.
                handler.postDelayed(showEmojiRunnable, 80);
                // While emojis show, the panel switches to a white background with black text;
                // closeInputDialog and hideEmojiLayout restore the dark scheme.
                bottomEditContainer.setBackgroundColor(getResources().getColor(R.color.white));
                editView.setTextColor(getResources().getColor(R.color.color_000000));
                sendBtn.setTextColor(getResources().getColor(R.color.color_000000));
                break;
            case R.id.bottom_comment_dialog_send_btn:
                //发送文本
                if (!SharedPreferenceUtils.getInstance().isLogin()) {
                    showActivity(LoginActivity.class);
                    return;
                }
                if (livingBean == null) {
                    ToastUtils.shortToast(getResources().getString(R.string.no_support_comment));
                    return;
                }
                // The keyboard is hidden before the empty-content check, so it closes even when
                // nothing is sent.
                hideSoftKeyboard();
                String content = editView.getText().toString();
                if (CommonUtil.isEmpty(content, false)) {
                    ToastUtils.shortToast(getResources().getString(R.string.please_input_comment_conent));
                    return;
                }
                sendCommentRequest(content);
                break;
            case R.id.bottom_comment_dialog_top_empty_layout:
                closeInputDialog();
                break;
            // After the login check this button only hides the emoji panel and returns to the edit
            // box.
            case R.id.total_comment_emoji_send_btn:
                if (!SharedPreferenceUtils.getInstance().isLogin()) {
                    showActivity(LoginActivity.class);
                    return;
                }
                hideEmojiLayout();
                break;
            default:
                break;
        }
    }

    /**
     * 评论被选中表情
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBusEvent(BaseEvent event) {
        // The event must carry the SELECT_EMOJI code and the name "SELECT_EMOJI"; other events on
        // the bus are ignored.
        if (event != null && event.getCode() == BaseEvent.EventCodeContains.SELECT_EMOJI && !TextUtils.isEmpty(event.getName()) && event.getName().equals("SELECT_EMOJI")) {
            String emoji = event.getConent();
            // The emoji key is appended as text, then the whole text is rebuilt by SpanStringUtils
            // so keys show as images; since setText puts the cursor at the start, it is moved back
            // to the end.
            editView.append(emoji);
            SpannableString spannableString = SpanStringUtils.getEmotionContent(this, editView, editView.getText().toString());
            editView.setText(spannableString);
            editView.setSelection(editView.getText().length());
        }
    }

    /**
     * 显示键盘
     */
    private void showSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) LivingActivity.this.getSystemService(INPUT_METHOD_SERVICE
        );
        // The keyboard is both requested for the edit box and toggled through InputMethodManager.
        imm.showSoftInput(editView, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides whatever keyboard is attached to the edit box's window.
        inputMethodManager.hideSoftInputFromWindow(editView.getWindowToken(), 0);
    }

    /**
     * 关闭发布评论弹窗
     */
    private void closeInputDialog() {
        // Undoes the open state: hides the keyboard, tap area and emoji panel, restores the dark
        // colours and hides the input panel.
        hideSoftKeyboard();
        if (topEmptyLayout.isShown()) {
            topEmptyLayout.setVisibility(View.GONE);
        }
        emojiContainer.setVisibility(View.GONE);
        bottomEditContainer.setBackgroundColor(getResources().getColor(R.color.color_000000));
        editView.setTextColor(getResources().getColor(R.color.white));
        sendBtn.setTextColor(getResources().getColor(R.color.white));
        bottomInputContainer.setVisibility(View.GONE);
    }

    /**
     * 发送评论请求
     *
     * @param content
     */
    private void sendCommentRequest(String content) {
        if (livingBean == null) {
            ToastUtils.shortToast(getResources().getString(R.string.send_text_fail));
            return;
        }
        // Without stored user info the comment is dropped silently.
        UserInfoResultBean.UserInfoBean userInfoBean = SharedPreferenceUtils.getInstance().getUserInfo();
        if (userInfoBean == null) return;
        Map<String, Object> map = new HashMap<>();
        // The request carries the stored custom id, the studio id and the raw text.
        map.put("userId", SharedPreferenceUtils.getInstance().getCustomId());
        map.put("studioId", livingBean.getStudioId());
        map.put("commentsContent", content);
        LiveCommentBean.DataBean dataBean = new LiveCommentBean.DataBean();
        // Account type 1 shows the admin's real name; any other type shows the user name.
        int accountType = SharedPreferenceUtils.getInstance().getAccountType();
        if (accountType == 1) {
            dataBean.setUserName(userInfoBean.getAdminRealName());
        } else {
            dataBean.setUserName(userInfoBean.getUserName());
        }
        dataBean.setCommentsContent(content);
        // The locally built DataBean is handed to the presenter with the request map;
        // insertCommentResult reports the outcome.
        mPresenter.insertComment(map, dataBean);
    }

    /**
     * 隐藏表情布局
     */
    public void hideEmojiLayout() {
        // Unlike closeInputDialog this keeps the input panel and the tap area open.
        hideSoftKeyboard();
        emojiContainer.setVisibility(View.GONE);
        bottomEditContainer.setBackgroundColor(getResources().getColor(R.color.color_000000));
        editView.setTextColor(getResources().getColor(R.color.white));
        sendBtn.setTextColor(getResources().getColor(R.color.white));
    }

    private void showShareContent() {
        BottomShareDialog shareDialog = new BottomShareDialog();
        // The share title, description and image come from the live studio; the first text
        // argument is empty.
        shareDialog.showDialog(getSupportFragmentManager(), this, "", livingBean.getStudioName(), livingBean.getStudioDesc(), livingBean.getStudioFigureUrl());
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        //分享成功的回调
        ToastUtils.shortToast(getResources().getString(R.string.share_success));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtils.shortToast(getResources().getString(R.string.share_fail));
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.shortToast(getResources().getString(R.string.cancel_share));
    }

    /**
     * 从服务器获取评论数据
     */
    private void autoAddData() {
        //先停止上一次创建的定时器
        if (getDataFromServiceTimer != null) {
            getDataFromServiceTimer.cancel();
        }
        if (getDataFromPoolTimer != null) {
            getDataFromPoolTimer.cancel();
        }
        getDataFromServiceTimer = new Timer();
        //从服务器中读取数据
        getDataFromServiceTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                getCommentData();
            }
        }, 3000, 3000);
        //从对象池获取数据
        getDataFromPoolTimer = new Timer();
        // Every 700 ms one comment is shown, so a full batch of 10 takes 7 s to drain, longer than
        // the 3 s fetch interval; the pool can therefore grow while comments keep arriving.
        getDataFromPoolTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(runnable);
            }
        }, 700, 700);
    }

    /**
     * 从服务器获取数据
     */
    private void getCommentData() {
        // Until the studio has loaded, fetch ticks do nothing.
        if (livingBean == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("studioId", livingBean != null ? livingBean.getStudioId() + "" : "");
        // The last received comment's id is sent as the cursor, empty on the first request; up to
        // 10 comments are asked for.
        params.put("commentsId", lastData != null ? (lastData.getCommentsId() + "") : "");
        params.put("size", 10);
        mPresenter.listComment(params);
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // An empty pool makes the tick do nothing.
            if (dataBeans == null || commentPool == null || commentPool.size() <= 0)
                return;
            //取出队列队头的数据，并移除队头数据
            LiveCommentBean.DataBean dataBean = commentPool.poll();
            if (null != dataBean) {
                liveCommentAdapter.addData(dataBean);
            }
            if (commentRecycerView == null || liveCommentAdapter == null) return;
            // The view follows the newest comment only when it cannot scroll further down; if the
            // user has scrolled up, their position is kept.
            if (commentRecycerView.canScrollVertically(1)) {
            } else {
                commentRecycerView.scrollToPosition(liveCommentAdapter.getItemCount() - 1);
            }
        }
    };


    /********************以下为回调******************************/
    @Override
    public void getNowPlayStudio(LivingBean.DataBean dataBean) {
        // A null bean is stored as is; initUI then shows the empty layout.
        livingBean = dataBean;
        initUI();
    }

    @Override
    public void listComment(List<LiveCommentBean.DataBean> list) {
        if (list != null && list.size() > 0) {
            // The last item of each non-empty batch becomes the cursor for the next fetch; an
            // empty or null batch keeps the previous cursor.
            lastData = list.get(list.size() - 1);
            commentPool.addAll(list);
        }
    }

    @Override
    public void insertCommentResult(LiveCommentBean.DataBean dataBean, boolean isSuccess) {
        // On success the list scrolls to its end if already at the bottom, the text is cleared,
        // the panel closes and a toast is shown; the sent comment is not added to the list here.
        if (isSuccess && dataBean != null) {
            if (commentRecycerView != null && liveCommentAdapter != null && !commentRecycerView.canScrollVertically(1)) {
                commentRecycerView.scrollToPosition(liveCommentAdapter.getItemCount() - 1);
            }
            editView.setText("");
            closeInputDialog();
            ToastUtils.shortToast(getResources().getString(R.string.publish_comment_success_wait_check));
        }
    }

    @Override
    public void disableChanelResult(boolean isSuccess, int code) {

    }

    @Override
    public void getTheNewStudioInformation(LivingBean.DataBean dataBean) {

    }

    @Override
    public void getHistoryLive(LivingBean.DataBean dataBean) {
        historyLivingBean = dataBean;
        initHistoryLiveUI();
    }

    /**
     * With no studio the empty layout replaces the player; otherwise the blurred cover, host
     * avatar and title are set and the RTMP pull stream starts without a control bar.
     */
    private void initUI() {
        if (livingBean == null) {
            showLivingEndOrEmptyLivingUI(true);
            return;
        }
        loadVideoCoverImg(livingCoverImg, livingBean.getStudioFigureUrl());
        GlideUtils.loadCirclePicture(this, livingBean.getAdminHeadImage(), headerImg);
        livingTitle.setText(livingBean.getStudioName());
        //正在直播
        //初始化播放器
        initVideoView("", livingBean.getStudioPullFlowRtmp(), false);

    }

    /**
     * Same as initUI but fed from the history record, with the player's control bar shown.
     */
    private void initHistoryLiveUI() {
        if (historyLivingBean == null) {
            showLivingEndOrEmptyLivingUI(true);
            return;
        }
        loadVideoCoverImg(livingCoverImg, historyLivingBean.getRecordFigure());
        GlideUtils.loadCirclePicture(this, historyLivingBean.getAdminHeadImage(), headerImg);
        livingTitle.setText(historyLivingBean.getRecordName());
        initVideoView("", historyLivingBean.getRecordUrl(), true);
    }

    /**
     * 播放默认直播源
     */
    private void defaultLiving() {
        Glide.with(this).load(R.mipmap.default_cover_img).transform(new CenterCrop(), new BlurTransformation(this, 100.0F)).into(livingCoverImg);
        GlideUtils.loadCirclePicture(this, R.mipmap.cctv13, headerImg);
        livingTitle.setText("CCTV13新闻频道");
        //正在直播
        //初始化播放器
        initVideoView("", "rtmp://58.200.131.2:1935/livetv/cctv13", false);
    }

    //显示直播结束或者无直播的UI
    private void showLivingEndOrEmptyLivingUI(boolean isShowEmptyUI) {
        // true shows the empty overlay; false shows the end overlay and fills host avatar, name,
        // title and cover from livingBean. The player is hidden in both cases.
        if (isShowEmptyUI) {
            //显示无直播背景布局
            emptyRootLayout.setVisibility(View.VISIBLE);
            livingEndRootLayout.setVisibility(View.GONE);
            superPlayerView.setVisibility(View.GONE);
            return;
        }
        livingEndRootLayout.setVisibility(View.VISIBLE);
        emptyRootLayout.setVisibility(View.GONE);
        superPlayerView.setVisibility(View.GONE);
        //设置主持人信息
        GlideUtils.loadCirclePicture(this, livingBean.getAdminHeadImage(), headerImgTwo);
        livingPersonName.setText(livingBean.getAdminRealName());
        livingTitleTwo.setText(livingBean.getStudioName());
        loadVideoCoverImg(coverImgTwo, livingBean.getStudioFigureUrl());
    }

    //加载视频封面
    private void loadVideoCoverImg(ImageView imageView, String img) {
        // The image is centre-cropped and then blurred by BlurTransformation.
        Glide.with(this).load(img).transform(new CenterCrop(), new BlurTransformation(this, 100.0F)).into(imageView);
    }

    //显示表情布局
    private Runnable showEmojiRunnable = new Runnable() {
        @Override
        public void run() {
            // Posted with an 80 ms delay from the emoji button.
            emojiContainer.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void onGlobalLayout() {
        // With a 1920 px screen, a visible frame from 60 to 1120 px and a 60 px status bar, diff
        // is 1920 - 1060 = 860 px.
        int screenHeight = QMUIDisplayHelper.getScreenHeight(LivingActivity.this);
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int diff = screenHeight - (rect.bottom - rect.top);
        // The filler height is the part of the screen below the visible frame plus the status bar
        // height. In the example below it is (1920 - 1120) + 60 = 860 px, and with no keyboard it
        // is 60. The height is set only when it changes (setHeight asks for a new layout pass, which
        // comes back here), even when the filler is then hidden.
        int bottomEmptyHeight = (screenHeight - rect.bottom) + QMUIDisplayHelper.getStatusBarHeight(LivingActivity.this);
        //设置为底部空白布局高度
        if (bottomEmptyLayout.getMinHeight() != bottomEmptyHeight) {
            // TextView.setHeight sets both the minimum and maximum height, so getMinHeight reads
            // back the last value set here.
            bottomEmptyLayout.setHeight(bottomEmptyHeight);
        }
        // The keyboard counts as open when diff is at least a third of the screen minus the status
        // bar: 1920 / 3 - 60 = 580, so 860 means open, while a frame from 60 to 1920 gives diff 60
        // and means closed.
        boolean isKeyboardShow = diff >= screenHeight / 3 - QMUIDisplayHelper.getStatusBarHeight(LivingActivity.this);
        // The filler is visible only while the keyboard counts as open.
        if (isKeyboardShow) {
            bottomEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            bottomEmptyLayout.setVisibility(View.GONE);
        }
    }
}
