package imageproc

object FrameAnalyzer {
    /**
     * The mean red level, 0 to 255, of an NV21 frame: a full-size Y plane followed by interleaved
     * V and U samples, one pair for each 2x2 block of pixels.
     */
    fun computeLevel(data: ByteArray, height: Int, width: Int): Int {
        val frameSize = width * height
        var sum = 0L
        for (row in 0 until height) {
            val vuRow = frameSize + (row shr 1) * width
            for (col in 0 until width) {
                val y = maxOf((data[row * width + col].toInt() and 0xff) - 16, 0)
                val v = (data[vuRow + (col and 1.inv())].toInt() and 0xff) - 128
                // BT.601: R = 1.164 (Y - 16) + 1.596 (V - 128)
                sum += (1.164f * y + 1.596f * v).toInt().coerceIn(0, 255)
            }
        }
        return (sum / frameSize).toInt()
    }
}
