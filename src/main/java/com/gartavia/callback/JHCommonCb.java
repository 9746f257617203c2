/*
 * Empty callback type taken as the last argument of the container's extension API.
 */
package com.gartavia.callback;

public interface JHCommonCb {
}
