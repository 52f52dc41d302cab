package io.rong.common.rlog;

/**
 * Stand-in for the IM client SDK's logger under its second package; the same as io.rong.common.RLog.
 */
public class RLog extends io.rong.common.RLog {
}
