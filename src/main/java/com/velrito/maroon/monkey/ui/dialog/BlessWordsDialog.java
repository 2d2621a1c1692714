/*
 * Dialog for entering a blessing message: an emoji-excluding input field is given focus once the
 * dialog appears, and the OK button closes the dialog and hands the trimmed text to the
 * ActionListener. The listener can come from the constructor or from setActionListener.
 */
package com.velrito.maroon.monkey.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velrito.maroon.monkey.R;
import com.velrito.maroon.monkey.extend.EmojiExcludeFilter;
import com.velrito.maroon.monkey.utils.CommonUtils;

/**
 * 填写祝福语弹框
 */
public class BlessWordsDialog extends BaseDialog implements View.OnClickListener {

    private ActionListener mListener;
    private EditText etBlessWords;
    private TextView btnOk;

    public BlessWordsDialog(Context context) {
        super(context);
    }

    public BlessWordsDialog(Context context, ActionListener actionListener) {
        super(context);
        this.mListener = actionListener;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_bless_words;
    }

    @Override
    protected void initView() {
        etBlessWords = findViewById(R.id.et_bless_words);
        btnOk = findViewById(R.id.btn_ok);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // setFilters replaces the field's filter array, so EmojiExcludeFilter is the only input
        // filter left on it.
        etBlessWords.setFilters(new InputFilter[]{new EmojiExcludeFilter()});

        btnOk.setOnClickListener(this);

        // 弹框显示后,输入框获取焦点
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                CommonUtils.setEditTextFocus(etBlessWords); // 获取焦点
            }
        });
    }

    @Override
    public void onClick(View v) {
        dismiss();

        int viewId = v.getId();
        if (viewId == R.id.btn_ok) {
            String blessingWord = etBlessWords.getText().toString().trim();
            // The text is trimmed before the empty check, so input such as "   " closes the dialog
            // without calling onOkClick; the callback only ever receives non-blank, trimmed text.
            if (mListener != null && !TextUtils.isEmpty(blessingWord))
                mListener.onOkClick(blessingWord);
        }
    }

    public BlessWordsDialog setActionListener(ActionListener actionListener) {
        this.mListener = actionListener;
        return this;
    }

    public interface ActionListener {
        void onOkClick(String blessingWord);
    }

}
