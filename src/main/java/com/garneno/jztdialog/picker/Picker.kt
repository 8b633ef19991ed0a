/*
 * Two wrappers around the pickerview builders. showDatePicker picks one SimpleDateFormat from type
 * and uses it both to parse the min, max and current strings and to format the selected date.
 * showOptionDialog decides once whether the second level is linked. It then uses that choice both
 * to fill the picker and to look up the chosen items in its callback.
 */
package com.garneno.jztdialog.picker

import android.content.Context
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期选择器  type 1选择年月日  2 选择年月 3 选择年；最小、最大、当前时间按所选类型的格式解析，
 * 选中后回调时间和按同一格式转换的字符串
 */
fun showDatePicker(
    context: Context,
    minDate: String?,
    maxDate: String?,
    currDate: String?,
    title: String?,
    formatYearStr: String,
    formatMonthStr: String,
    formatDateStr: String,
    type: Int,
    onDateSel: (date: Date, content: String) -> Unit
) {
    // Type 3 uses the year format and type 2 the month format. Any other value, including 1, uses
    // the full date format.
    val format = SimpleDateFormat(
        when (type) {
            3 -> formatYearStr
            2 -> formatMonthStr
            else -> formatDateStr
        }, Locale.getDefault()
    )
    // A blank or unparsable string gives null, and a null current date falls back to now.
    fun parse(text: String?): Calendar? = try {
        if (text.isNullOrBlank()) null else Calendar.getInstance().apply { time = format.parse(text)!! }
    } catch (e: ParseException) {
        null
    }
    // The six flags select the year, month, day, hour, minute and second columns. Type 3 shows
    // only the year, type 2 shows year and month, and any other type shows year, month and day.
    // The chosen date is formatted with the same pattern that was used for parsing.
    TimePickerBuilder(context) { date, _ -> onDateSel(date, format.format(date)) }
        .setType(booleanArrayOf(true, type != 3, type != 3 && type != 2, false, false, false))
        .setRangDate(parse(minDate), parse(maxDate))
        .setDate(parse(currDate) ?: Calendar.getInstance())
        .setTitleText(title ?: "")
        .build()
        .show()
}

/**
 * 级联选择器：给了第二级链接数据时按级联显示，否则三级各自独立；
 * 没有的级回调一个空的 LinkageBean
 */
fun <T> showOptionDialog(
    context: Context,
    title: String?,
    firstOptions: List<LinkageBean<T>>,
    secondOptions: List<LinkageBean<T>>?,
    thirdOptions: List<LinkageBean<T>>?,
    secondLinkOptions: List<List<LinkageBean<T>>>?,
    thirdLinkOptions: List<List<List<LinkageBean<T>>>>?,
    onOptionSel: (first: LinkageBean<T>, second: LinkageBean<T>, third: LinkageBean<T>) -> Unit
): OptionsPickerView<LinkageBean<T>> {
    // The picker is linked only when secondLinkOptions is non-null and non-empty. thirdLinkOptions
    // alone does not switch it.
    val linked = !secondLinkOptions.isNullOrEmpty()
    val picker = OptionsPickerBuilder(context) { o1, o2, o3, _ ->
        val second = if (linked) secondLinkOptions?.getOrNull(o1)?.getOrNull(o2) else secondOptions?.getOrNull(o2)
        val third = if (linked) thirdLinkOptions?.getOrNull(o1)?.getOrNull(o2)?.getOrNull(o3) else thirdOptions?.getOrNull(o3)
        onOptionSel(firstOptions[o1], second ?: LinkageBean(null, ""), third ?: LinkageBean(null, ""))
    }.setTitleText(title ?: "").build<LinkageBean<T>>()
    if (linked) {
        picker.setPicker(firstOptions, secondLinkOptions, thirdLinkOptions)
    } else {
        // setNPicker treats the three lists as independent wheels, whereas setPicker above nests
        // them by the chosen indices.
        picker.setNPicker(firstOptions, secondOptions, thirdOptions)
    }
    picker.show()
    // The picker is returned so the caller can dismiss it or change it after it is shown.
    return picker
}
