/*
 * Displays a received amount of money with a unit suffix and closes on the close button; it
 * reports nothing back.
 */
package com.velrito.maroon.monkey.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrito.maroon.monkey.R;
import com.velrito.maroon.monkey.utils.SpannableStringUtils;

public class RedPacketOpenDialog extends BaseDialog implements View.OnClickListener{

    private TextView tvMoney;
    private ImageView btnClose;
    /**
     * Stays 0.0 with every constructor but the one taking money, so those show 0.0 followed by the
     * unit.
     */
    private double money;

    public RedPacketOpenDialog(@NonNull Context context) {
        super(context);
    }

    public RedPacketOpenDialog(@NonNull Context context, double money) {
        super(context);
        this.money = money;
    }

    public RedPacketOpenDialog(@NonNull Context context, boolean hasPadding) {
        super(context, hasPadding);
    }

    public RedPacketOpenDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public RedPacketOpenDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_red_packet_open;
    }

    @Override
    protected void initView() {
        tvMoney = findViewById(R.id.tv_money);
        btnClose = findViewById(R.id.btn_close);
    }

    @Override
    protected void initData() {
        // Concatenating a double uses its Java string form, so 1.5 stays 1.5 and a whole amount
        // such as 2 becomes 2.0 before the unit is appended.
        String str = money + "元";
        // The helper receives 16, the unit and the full text; the unit is the same suffix appended
        // above.
        tvMoney.setText(SpannableStringUtils.getSpanString(16, "元", str));
    }

    @Override
    protected void initListener() {
        btnClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
