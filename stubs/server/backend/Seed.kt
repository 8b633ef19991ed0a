package backend

import java.time.LocalDate
import java.time.LocalDateTime

/** The fixed data every start and reset begins from; its dates count from the day it is built. */
object Seed {
    fun accounts() = listOf(
        Account("zhangsan", "Aa123456", "13800000001", "1001", "张三", 1, "110101199001011234", "云桥大药房").apply {
            caCertExpiry = LocalDate.now().plusYears(1)
            autoSignFrom = LocalDateTime.now()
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
            Prescription("RX1001", "AA1001", 5001, "1001", 1, "云桥大药房", today.minusDays(1), 1),
            Prescription("RX1002", "AA1002", 5002, "1001", 2, "仁和药店", today.minusDays(1), 1),
            Prescription("RX1003", "AA1003", 5003, "1001", 1, "云桥大药房", today.minusDays(1), 2, today, 10),
            Prescription("RX1004", "AA1004", 5004, "1001", 3, "康宁药房", today.minusDays(1), 3, today),
            Prescription("RX1005", "AA1005", 5005, "1001", 2, "仁和药店", today.minusDays(1), 2, today, 20),
            Prescription("RX1006", "AA1006", 5006, "1001", 1, "云桥大药房", today.minusDays(3), 2, today.minusDays(2), 20),
            Prescription("RX2001", "AA2001", 5101, "1002", 1, "仁和药店", today.minusDays(1), 1),
        )
    }

    val release = Release("1.4.0", "1.3.0", "1. 审方列表支持排序\n2. 修复已知问题")
}
