/*
 * Makes ViewPager2 slower to start a page drag by raising its inner RecyclerView's touch slop
 * through reflection.
 */
@file:JvmName("ViewPagerUtils")

package app.extensions

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.scalePagerFling() {
  val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
  recyclerViewField.isAccessible = true
  val recyclerView = recyclerViewField.get(this) as RecyclerView

  val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
  touchSlopField.isAccessible = true
  val touchSlop = touchSlopField[recyclerView] as Int
  // Multiplying by 8 means a slop of 24 pixels becomes 192 before a swipe is recognised.
  touchSlopField[recyclerView] = touchSlop * 8
}
