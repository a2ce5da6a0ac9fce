package com.dradanor.orunningplus.function.main.clockface;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltenex.ble.conn.bean.CRPWatchFaceInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradanor.orunningplus.base.BaseFragment;
import com.dradanor.orunningplus.bean.DialFitCloudBean;
import com.dradanor.orunningplus.bean.LocalDialBean;
import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.view.ArrowDownloadButton;
import com.dradanor.orunningplus.view.CommonDialog;
import com.dradanor.reflexactive.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valbelia.bluetooth.bean.CustomClockDialItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.clockface.actions.DialCloseClickListener;
import app.clockface.actions.DialRefreshListener;
import app.clockface.actions.DialSendTimeoutAction2;
import app.clockface.actions.MassiveDialAdapterClickListener;
import app.clockface.actions.MassiveDialDeviceClickListener;
import app.clockface.actions.MassiveDialDialogListener;
import app.clockface.actions.MassiveDialErrorConsumer;
import app.clockface.actions.MassiveDialItemClickListener;
import app.clockface.actions.MassiveDialLongConsumer;
import app.clockface.actions.MassiveDialRefreshListener;
import app.clockface.actions.MassiveDialSendListener;
import app.clockface.dial.sync.DialListPresenter;
import app.device.BluetoothConnectionManager;
import app.event.MessageEvent;
import app.util.FileDownloadCallback;
import app.util.FileDownloader;
import app.util.ImageLoader;
import app.zennovia.cycle.DialView;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import okhttp3.Request;

/**
 * The watch-face market: the faces the server offers for the connected watch (by its family: the
 * OTA server's list for its platform, the FITCLOUD list, or the CRP store's pages), pulled down to
 * refresh and scrolled to its end for more. A tapped face is confirmed, downloaded and sent to the
 * watch (the row shows the progress); "Custom" opens the photo face. While a face is sent, the
 * refresh, the other faces and leaving wait (DIAL_SEND_END, or the send timeout, ends it).
 */
public class MassiveDialFragment extends BaseFragment implements DialView {

    /** Log tag number the dial listeners read. */
    public static final int TAG = 0;
    /** A send has no end after this long: the timeout ends it as failed. */
    static final long SEND_TIMEOUT_SECONDS = 120;

    /** A face is downloading or being sent. */
    public boolean isSending;
    /** The confirmation asked before a face is sent; each tap sets its buttons' listener. */
    public CommonDialog dialog;
    /** The sending row's progress and shade. */
    public ArrowDownloadButton downloadButton;
    public View alphaView;
    public int selectedPosition;
    public DialListPresenter mPresenter;
    /** The faces shown, by kind: the CRP store's, the OTA server's, FITCLOUD's and the watch's custom slots. */
    public final List<Object> dialList = new ArrayList<>();
    public final List<Object> localDialList = new ArrayList<>();
    public final List<Object> cloudDialList = new ArrayList<>();
    public final List<Object> customDialList = new ArrayList<>();

    protected DialAdapter dialAdapter;
    protected KCTDialAdapter customAdapter;
    protected Disposable sendTimeout;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable hideAlert = () -> {
        View alert = getView() == null ? null : getView().findViewById(R.id.ll_dial_alert);
        if (alert != null) alert.setVisibility(View.GONE);
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_massive_dial;
    }

    @Override
    public void initView() {
        View root = requireView();
        RecyclerView list = root.findViewById(R.id.rv_dial);
        list.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        dialAdapter = new DialAdapter(this);
        dialAdapter.bindToRecyclerView(list);
        RecyclerView custom = root.findViewById(R.id.rv_dial_custom);
        custom.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        customAdapter = new KCTDialAdapter(customDialList);
        customAdapter.bindToRecyclerView(custom);
        dialog = getDialog(requireContext(), getString(R.string.reminder), getString(R.string.push_watchface_pop_message))
                .setNegtiveText(getString(R.string.picture_cancel)).setPositiveText(getString(R.string.ok));
        // The close button serves the screen of its own (ClockFaceActivity), not the main screen's tab.
        root.findViewById(R.id.iv_back).setVisibility(requireActivity() instanceof MainActivity ? View.GONE : View.VISIBLE);
        bindListeners(root.findViewById(R.id.srl_dial), list);
    }

    /** The refresh, load-more, close, custom and custom-slot listeners of this screen. */
    protected void bindListeners(SmartRefreshLayout refresh, RecyclerView list) {
        refresh.setOnRefreshListener(new DialRefreshListener(this));
        dialAdapter.setOnLoadMoreListener(new MassiveDialRefreshListener(this), list);
        requireView().findViewById(R.id.iv_back).setOnClickListener(new DialCloseClickListener(this));
        requireView().findViewById(R.id.btn_custom).setOnClickListener(new MassiveDialSendListener(this));
        customAdapter.setOnItemClickListener(new MassiveDialItemClickListener(this));
    }

    /** The tap on a face of the list shown: the server's (DialBean), FITCLOUD's or the CRP store's. */
    protected void listenToFaces(List<Object> faces) {
        dialAdapter.setOnItemChildClickListener(null);
        if (faces == localDialList) dialAdapter.setOnItemClickListener(new MassiveDialDeviceClickListener(this));
        else if (faces == cloudDialList) dialAdapter.setOnItemClickListener(new MassiveDialAdapterClickListener(this));
        else dialAdapter.setOnItemClickListener(new MassiveDialDialogListener(this));
    }

    @Override
    public void initData() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        lazyLoadData();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (sendTimeout != null) sendTimeout.dispose();
        main.removeCallbacksAndMessages(null);
        if (mPresenter != null) mPresenter.detachView();
        super.onDestroyView();
    }

    /** Asks the server for the faces, making the presenter on first use and showing them on this view. */
    public void lazyLoadData() {
        if (mPresenter == null) {
            mPresenter = new DialListPresenter();
        }
        mPresenter.attachView(this);
        mPresenter.refresh();
    }

    public DialListPresenter requirePresenter() {
        if (mPresenter == null) throw new IllegalStateException("the dial list is not loaded yet");
        return mPresenter;
    }

    public DialAdapter getDialAdapter() {
        return dialAdapter;
    }

    private void show(List<Object> faces) {
        View root = getView();
        if (root == null) return;
        TextView empty = root.findViewById(R.id.tv_empty);
        empty.setVisibility(faces.isEmpty() ? View.VISIBLE : View.GONE);
        empty.setText(R.string.dial_no_faces);
        dialAdapter.setNewData(faces);
        listenToFaces(faces);
        // The server's lists come whole; the CRP store answers page by page (DIAL_CRP_LIST).
        if (faces == dialList) dialAdapter.loadMoreComplete();
        else dialAdapter.loadMoreEnd();
    }

    @Override
    public void showDialList(List<? extends LocalDialBean> list) {
        localDialList.clear();
        if (list != null) localDialList.addAll(list);
        show(localDialList);
    }

    @Override
    public void showFitCloudDials(DialFitCloudBean bean) {
        cloudDialList.clear();
        cloudDialList.addAll(bean.getData());
        show(cloudDialList);
    }

    @Override
    public void showLoadError() {
        View root = getView();
        if (root == null) return;
        TextView empty = root.findViewById(R.id.tv_empty);
        empty.setVisibility(View.VISIBLE);
        empty.setText(R.string.dial_load_error);
        dialAdapter.loadMoreFail();
    }

    /** An alert over the list: the text with a spinner ([loading]) or the icon; [autoHide] takes it away after 2 s. */
    public void showAlert(String text, boolean loading, int icon, boolean autoHide) {
        View root = requireView();
        main.removeCallbacks(hideAlert);
        root.findViewById(R.id.ll_dial_alert).setVisibility(View.VISIBLE);
        root.findViewById(R.id.pb_dial_alert).setVisibility(loading ? View.VISIBLE : View.GONE);
        ImageView image = root.findViewById(R.id.iv_dial_alert);
        image.setVisibility(loading ? View.GONE : View.VISIBLE);
        image.setImageResource(icon);
        ((TextView) root.findViewById(R.id.tv_dial_alert)).setText(text);
        if (autoHide) main.postDelayed(hideAlert, 2000);
    }

    /**
     * Sends the face at [url] to the watch: a file on the phone at once, else downloaded first
     * (into the cache's "dial" folder). The send ends with DIAL_SEND_END; a timeout ends it too.
     */
    public void sendDial(String url) {
        if (url == null || url.isEmpty()) {
            EventBus.getDefault().post(new MessageEvent("DIAL_SEND_END", Boolean.FALSE));
            return;
        }
        startSendTimeout();
        if (new File(url).isFile()) {
            BluetoothConnectionManager.getInstance3().sendDial(url);
            return;
        }
        File folder = new File(requireContext().getCacheDir(), "dial");
        String name = url.substring(url.lastIndexOf('/') + 1);
        FileDownloader downloader = FileDownloader.Companion.getINSTANCE();
        downloader.getHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new FileDownloadCallback(new FileDownloader.DownloadListener() {
            @Override
            public void onSuccess() {
                main.post(() -> BluetoothConnectionManager.getInstance3().sendDial(new File(folder, name).getAbsolutePath()));
            }

            @Override
            public void onProgress(int progress) {
                main.post(() -> progress(progress / 2f));
            }

            @Override
            public void onError(Exception throwable, String error) {
                EventBus.getDefault().post(new MessageEvent("DIAL_SEND_END", Boolean.FALSE));
            }
        }, downloader, folder.getAbsolutePath(), name));
    }

    protected void startSendTimeout() {
        if (sendTimeout != null) sendTimeout.dispose();
        sendTimeout = Observable.timer(SEND_TIMEOUT_SECONDS, TimeUnit.SECONDS).subscribe(
                MassiveDialLongConsumer.INSTANCE, MassiveDialErrorConsumer.INSTANCE, DialSendTimeoutAction2.INSTANCE);
    }

    private void progress(float percent) {
        if (downloadButton != null) downloadButton.setProgress(percent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (String.valueOf(event.getMessageType())) {
            case "DIAL_SEND_PROGRESS":
                // The watch's share is reported as 100 + its percent: the second half of the ring.
                if (event.getMessage() instanceof Integer) progress((Integer) event.getMessage() / 2f);
                break;
            case "DIAL_SEND_END":
                if (!isSending) return;
                if (sendTimeout != null) sendTimeout.dispose();
                isSending = false;
                if (downloadButton != null) {
                    downloadButton.reset();
                    downloadButton.setVisibility(View.GONE);
                }
                if (alphaView != null) alphaView.setVisibility(View.GONE);
                showToast(getString(Boolean.TRUE.equals(event.getMessage()) ? R.string.dial_send_success : R.string.dial_send_failed));
                break;
            case "DIAL_CRP_LIST":
                if (event.getMessage() instanceof CRPWatchFaceInfo) {
                    dialList.addAll(((CRPWatchFaceInfo) event.getMessage()).getList());
                    show(dialList);
                }
                break;
            default:
                break;
        }
    }

    /** The faces of the list shown: preview and name; a sending row shows its progress over a shade. */
    public static class DialAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
        private final MassiveDialFragment fragment;

        DialAdapter(MassiveDialFragment fragment) {
            super(R.layout.item_dial, new ArrayList<>());
            this.fragment = fragment;
        }

        /** The end of the list was reached: the next page, where the watch family has pages. */
        public void loadMore() {
            fragment.requirePresenter().showEmpty();
            if (getData() != fragment.dialList) loadMoreEnd();
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            String name = "";
            String preview = "";
            if (item instanceof LocalDialBean) {
                name = ((LocalDialBean) item).getDialName();
                preview = ((LocalDialBean) item).getDialPreviewPath();
            } else if (item instanceof DialFitCloudBean.DataBean) {
                name = ((DialFitCloudBean.DataBean) item).getName();
                preview = ((DialFitCloudBean.DataBean) item).getImgUrl();
            } else if (item instanceof CRPWatchFaceInfo.WatchFaceBean) {
                name = String.valueOf(helper.getLayoutPosition() + 1);
            }
            helper.setText(R.id.tv_dial_name, name);
            // Where the face's card takes the tap (ClockFaceFragment's server list), not the row.
            if (getOnItemChildClickListener() != null) helper.addOnClickListener(R.id.card_dial_item);
            ImageView image = helper.getView(R.id.img_watch_face_item_preview);
            if (preview != null && !preview.isEmpty()) new ImageLoader().loadImage(image.getContext(), preview, image);
            else image.setImageDrawable(null);
            // A row that is not sending shows no progress (rows are reused as the list scrolls).
            boolean sending = fragment.isSending && helper.getView(R.id.adb_start) == fragment.downloadButton;
            helper.getView(R.id.adb_start).setVisibility(sending ? View.VISIBLE : View.GONE);
            helper.getView(R.id.alpha_view).setVisibility(sending ? View.VISIBLE : View.GONE);
        }
    }
}
