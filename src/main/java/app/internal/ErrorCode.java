/*
 * The two reasons a remote call's response is rejected.
 */
package app.internal;

/** Why a call's answer was refused. */
public enum ErrorCode {
    RPC_RETURNED_MALFORMED_RESULT,
    RPC_RETURNED_INVALID_RESULT
}
