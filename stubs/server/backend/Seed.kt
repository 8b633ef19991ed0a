package backend

import java.time.LocalDate
import java.time.LocalDateTime

/** The fixed data every start and reset begins from; its dates count from the day it is built. */
object Seed {
    fun accounts() = listOf(
        Account("zhangsan", "Aa123456", "13800000001", "1001", "张三", 1, "110101199001011234", "云桥大药房").apply {
            caCertExpiry = LocalDate.now().plusYears(1)
            autoSignFrom = LocalDateTime.now()
            faceLogin = true
        },
        Account("lisi", "Bb123456", "13800000002", "1002", "李四", 2, "110101198505054321", "仁和药店").apply {
            caCertExpiry = LocalDate.now().plusYears(1)
            autoAuthTag = 0
            licenseEndDate = LocalDate.now().plusDays(20)
        },
    )

    /** zhangsan's: two pending, three audited today (one still to sign), one audited before */
    fun prescriptions(): MutableList<Prescription> {
        val today = LocalDate.now().atStartOfDay()
        return mutableListOf(
            Prescription("RX1001", "AA1001", 5001, "1001", 1, "云桥大药房", today.minusHours(15), 1, deadline = today.plusDays(1)).apply {
                remark = "患者急用"
                chats = listOf(Chat(0, 1, "您好，请描述一下症状", startTime.plusMinutes(10)),
                    Chat(0, 2, "咳嗽三天，有痰", startTime.plusMinutes(11)),
                    Chat(0, 1, "本次诊疗已结束，感谢您的信任", startTime.plusMinutes(30)))
                files = listOf(startTime.plusMinutes(20) to "/upload/RX1001-1.png")
            },
            Prescription("RX1002", "AA1002", 5002, "1001", 2, "仁和药店", today.minusHours(14), 1, deadline = today.plusHours(12)).apply {
                diagnosis = "脾胃虚弱"
                drugs = listOf(Drug("党参", 2, 7, "15", "水煎服", "一日两次", "g", ""), Drug("白术", 2, 7, "10", "水煎服", "一日两次", "g", ""))
                channel = 2
            },
            Prescription("RX1003", "AA1003", 5003, "1001", 1, "云桥大药房", today.minusDays(1), 2, today, 10),
            Prescription("RX1004", "AA1004", 5004, "1001", 3, "康宁药房", today.minusDays(1), 3, today).apply { reason = "用药与诊断不符" },
            Prescription("RX1005", "AA1005", 5005, "1001", 2, "仁和药店", today.minusDays(1), 2, today, 20),
            Prescription("RX1006", "AA1006", 5006, "1001", 1, "云桥大药房", today.minusDays(3), 2, today.minusDays(2), 20),
            Prescription("RX2001", "AA2001", 5101, "1002", 1, "仁和药店", today.minusDays(1), 1),
        )
    }

    /** the not-pass reasons and the advice each suggests */
    val reasons = listOf("用药与诊断不符" to "请核对诊断后重新开具处方", "用法用量不适宜" to "请调整用法用量",
        "药师超时未审核" to "", "其他" to "")

    val release = Release("1.4.0", "1.3.0", "1. 审方列表支持排序\n2. 修复已知问题")
}
