package com.garneno.commmanager

import android.content.Context
import com.bigkoo.pickerview.view.OptionsPickerView
import com.garneno.jztdialog.picker.LinkageBean
import java.util.ArrayList
import java.util.Date

/**
 * 选择器管理
 */
class PickerManager {
    /**
     * 日期选择器
     * @param context 上下文
     * @param minDate 最小时间
     * @param maxDate 最大时间
     * @param currDate 当前选中的时间
     * @param title 标题
     * @param formatYearStr 时间年的格式化
     * @param formatMonthStr 时间年月的格式化
     * @param formatDateStr 时间年月日的格式化
     * @param type 类型  1选择年月日  2 选择年月 3 选择年
     * @param onDateSel 时间选择了一个时间的回调事件  content: String 转换后的字符串
     */
    fun showDatePicker(
        context: Context,
        minDate: String? = null,
        maxDate: String? = null,
        currDate: String? = null,
        title: String? = null,
        formatYearStr: String = "yyyy",
        formatMonthStr: String = "yyyy-MM",
        formatDateStr: String = "yyyy-MM-dd",
        type: Int = DATEPICKER_TYPE_DATE,
        onDateSel: (date: Date, content: String) -> Unit = { _, _ -> }
    ) {
        // Fully qualified so the call reaches the package-level function in jztdialog.picker. An
        // unqualified name here would resolve to this member and call itself forever.
        com.garneno.jztdialog.picker.showDatePicker(
            context,
            minDate,
            maxDate,
            currDate,
            title,
            formatYearStr,
            formatMonthStr,
            formatDateStr,
            type,
            onDateSel
        )
    }


    /**
     * 级联选择器
     * @param context 上下文
     * @param firstOptions 第一级 数据
     * @param secondOptions 第二级 数据
     * @param thirdOptions 第三级 数据
     * @param secondLinkOptions 第二级链接数据
     * @param thirdLinkOptions 第三级链接数据
     * @param onOptionSel 选择了一个选项的回调事件  first 第一级选择的数据  second 第二级选择的数据  third 第三级选择的数据
     */
    fun <T> showOptionDialog(context: Context,
                             title:String? = null,
                             firstOptions: List<LinkageBean<T>>,
                             secondOptions: List<LinkageBean<T>>? = null,
                             thirdOptions: List<LinkageBean<T>>? = null,
                             secondLinkOptions: List<List<LinkageBean<T>>>? = ArrayList<List<LinkageBean<T>>>(),
                             thirdLinkOptions: List<List<List<LinkageBean<T>>>>? = ArrayList<List<List<LinkageBean<T>>>>(),
                             onOptionSel:(first: LinkageBean<T>,second: LinkageBean<T>,third: LinkageBean<T>)->Unit
    ): OptionsPickerView<LinkageBean<T>> = com.garneno.jztdialog.picker.showOptionDialog(
        context,
        title,
        firstOptions,
        secondOptions,
        thirdOptions,
        secondLinkOptions,
        thirdLinkOptions,
        onOptionSel
    )

    companion object {
        //选择器的种类  年月日
        const val DATEPICKER_TYPE_DATE = 1
        //选择器的种类  年月
        const val DATEPICKER_TYPE_MONTH = 2
        //选择器的种类  年
        const val DATEPICKER_TYPE_YEAR = 3

        // Volatile so that a thread reading instance outside the lock sees the object another
        // thread assigned.
        @Volatile
        private var instance: PickerManager? = null

        fun getInstance(): PickerManager =
            instance ?: synchronized(this) {
                // Checked again inside the lock because another thread may have created the
                // instance after the first null check. Without this, a second PickerManager would
                // be built.
                instance ?: PickerManager().also { instance = it }
            }
    }
}
