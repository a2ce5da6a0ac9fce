/*
 * Handles the key check reply. When the data type is "0", it toasts success and stores the entered
 * key under TEST_KEY_VALUE. Any other type toasts failure and stores an empty string there. It
 * runs on the main thread, as arranged by ServiceTimeConsumer.
 */
package app.keycheck;

import com.dradanor.orunningplus.base.BaseActivity;
import com.dradanor.orunningplus.bean.TestKeyBean;
import com.dradanor.orunningplus.function.key.KeyCheckActivity;
import com.dradanor.reflexactive.R;

import app.util.PrefsHelper;

import java.util.Objects;

/**
 * key测试结果: 成功时保存key, 否则清除
 */
public final class KeyTestConsumer implements io.reactivex.functions.Consumer {
    public final KeyCheckActivity activity;
    public final String text;

    public KeyTestConsumer(KeyCheckActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void accept(Object value) {
        BaseActivity activity = this.activity;
        String text = this.text;
        TestKeyBean testKeyBean = (TestKeyBean) value;
        // A null reply or null data leaves the stored key and the screen unchanged, with no toast.
        if (testKeyBean != null) {
            TestKeyBean.DataBean data = testKeyBean.getData();
            if (data != null) {
                // Objects.equals keeps a null type from throwing, and a null type counts as a
                // failure.
                if (Objects.equals(data.getType(), "0")) {
                    activity.showToast(R.string.key_test_success);
                    PrefsHelper.INSTANCE.putValue(("TEST_KEY_VALUE"), text);
                } else {
                    activity.showToast(R.string.key_test_faile);
                    // An empty string overwrites any earlier key, so a failed test discards a key
                    // that passed before.
                    PrefsHelper.INSTANCE.putValue(("TEST_KEY_VALUE"), "");
                }
            }
        }
    }
}
