// Stand-in for the Realtek (realsil) DFU SDK's Throughput (vendor SDK, not on Maven Central).
package com.realsil.sdk.dfu.model;

/** Transfer speed reported with a process state. */
public class Throughput {
}
