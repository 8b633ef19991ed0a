package backend

/** The fixed data every start and reset begins from. */
object Seed {
    fun accounts() = listOf(
        Account("zhangsan", "Aa123456", "13800000001", "1001", "张三", 1, "110101199001011234", "云桥大药房"),
        Account("lisi", "Bb123456", "13800000002", "1002", "李四", 2, "110101198505054321", "仁和药店"),
    )

    val release = Release("1.4.0", "1.3.0", "1. 审方列表支持排序\n2. 修复已知问题")
}
