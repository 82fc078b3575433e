/*
 * Declares no fields, so filling it from serialized data keeps nothing.
 */
package com.bradetro.yuanleliving.data.Resp.index;

import java.io.Serializable;

public class RespCarWz implements Serializable {

}
