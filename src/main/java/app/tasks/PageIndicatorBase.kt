/*
 * Draws a page indicator: a row of equal-width lines plus one highlighted line for the current
 * position. onMeasure fixes the height to the stroke width. onDraw centers the row, paints the
 * unselected lines once into cachedBitmap, and paints the selected line on every draw. Both
 * methods take sizes, colors and shapes from LinePageIndicator. The shared paint is recolored
 * before each shape.
 */
package app.tasks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.sk.thumbnailmaker.collage.pagerlayout.LinePageIndicator
import kotlin.math.min

abstract class PageIndicatorBase(context: Context?, attrs: AttributeSet?) : View(context, attrs, 0) {

    /**
     * Passed to both saveLayer calls as well as to every shape, so its color is whatever the last
     * shape set.
     */
    val paint = Paint()

    /**
     * Filled only while null, so changes to pageCount, colors or size show only after this is set
     * back to null.
     */
    var cachedBitmap: Bitmap? = null
    var startOffset: Int = 0
    var pageCount: Int = 0
    /**
     * Divisor that turns selectedPosition into a fraction of lineWidth; see onDraw.
     */
    var positionCount: Int = 0
    var selectedPosition: Int = 0





    init {
        paint.isAntiAlias = true
        paint.isDither = true
        paint.isFilterBitmap = true
        paint.style = Paint.Style.FILL
    }



    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The cast throws ClassCastException for any subclass that is not a LinePageIndicator. The
        // centering offset below works like this: width 300 and 4 lines of width 50 give (300 -
        // 200) / 2 = 50.
        val indicator = this as LinePageIndicator


        // Horizontal offset that centers the row of lines

        startOffset = (measuredWidth - (pageCount * indicator.lineWidth.toInt())) / 2

        // Separate layer for the background lines
        val save = canvas.saveLayer(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), paint)
        // Save the canvas state
        canvas.save()

        if (cachedBitmap == null) {
            cachedBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
            cachedBitmap?.let {  bitmap ->
                val internalCanvas = Canvas(bitmap)

                (0 until pageCount).forEach { index ->
                    internalCanvas.apply {
                        // Each line starts one lineWidth after the previous one, so offset 50 and
                        // width 50 give starts at 50, 100, 150 and 200.
                        val pageOffsetX = startOffset + (index * indicator.lineWidth)
                        val pageOffsetY = indicator.strokeWidth / 2f


                        paint.color = indicator.defaultColor
                        if (indicator.roundedCorners) {
                            val rectF = indicator.lineRect(pageOffsetX, pageOffsetY)
                            // Half the shorter side makes the ends fully round.
                            val cornerRadius = min(rectF.width(), rectF.height()) / 2f
                            drawRoundRect(indicator.lineRect(pageOffsetX, pageOffsetY), cornerRadius, cornerRadius, paint )
                        }
                        else drawRect(indicator.lineRect(pageOffsetX, pageOffsetY), paint)

                    }
                }
            }
        }
        cachedBitmap?.let { canvas.drawBitmap(it, 0f, 0f, paint) }
        // restoreToCount also pops the extra save made after the layer.
        canvas.restoreToCount(save) // The background lines are drawn once and kept in the cached bitmap

        // Separate layer for the selected line

        val save1 = canvas.saveLayer(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), paint)
        // Save the canvas state
        canvas.save()


        // With startOffset 50, lineWidth 50, positionCount 2 and selectedPosition 3, the line
        // starts at 50 + 150 / 2 = 125, halfway into the second line.
        val pageOffsetX = startOffset + (indicator.lineWidth * selectedPosition / positionCount)
        // onMeasure makes the height equal strokeWidth, so this matches the strokeWidth / 2 used
        // for the cached lines.
        val pageOffsetY = measuredHeight / 2f


        paint.color = indicator.selectedColor
        if (indicator.roundedCorners) {
            val rectF = indicator.lineRect(pageOffsetX, pageOffsetY)
            val cornerRadius = min(rectF.width(), rectF.height()) / 2f
            canvas.drawRoundRect(indicator.lineRect(pageOffsetX, pageOffsetY), cornerRadius, cornerRadius, paint)
        } else canvas.drawRect(indicator.lineRect(pageOffsetX, pageOffsetY), paint)


        // Restore to the state saved before the selected line layer
        canvas.restoreToCount(save1)
    }


    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val indicator = this as LinePageIndicator

        // Range Of Width
        val widthMS = MeasureSpec.makeMeasureSpec(pageCount * indicator.lineWidth.toInt(), MeasureSpec.EXACTLY)

        // Range Of Height
        val heightMS = MeasureSpec.makeMeasureSpec(indicator.strokeWidth.toInt(), MeasureSpec.EXACTLY)

        // super.onMeasure below sets the final size: exactly strokeWidth high, with the width
        // taken from the parent's spec.
        setMeasuredDimension(widthMeasureSpec, heightMS)

        super.onMeasure(widthMeasureSpec, heightMS)

        val width = MeasureSpec.getSize(widthMS)
        val height = MeasureSpec.getSize(heightMS)
        val s = " onMeasure( ${width} ,  ${height} ) "
    }


}
