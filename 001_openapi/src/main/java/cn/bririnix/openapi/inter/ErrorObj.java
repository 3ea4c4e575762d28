/*
 * Result status holding a code, a message and a success flag; Lombok adds the accessors and an
 * all-fields constructor.
 */
package cn.bririnix.openapi.inter;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ErrorObj {
    String errCode;
    String errMsg;
    boolean success;
}
