/*
 * Only differences between readings are meaningful; integer division drops sub-millisecond
 * remainders.
 */
package com.raltanix.app.data.location

/**
 * 基于 System.nanoTime 的单调毫秒时钟。
 */
internal object ElapsedRealtimeMillisSupplier : () -> Long {
  override fun invoke(): Long = System.nanoTime() / 1_000_000L
}
