package signal

/** A value-less signal that the cross promotions loaded. */
object Signal
