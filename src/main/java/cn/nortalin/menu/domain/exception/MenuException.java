/*
 * Unchecked exception that passes its message key and arguments to MessageUtils.getMessage and
 * uses the returned text as its message.
 */
package cn.nortalin.menu.domain.exception;

import com.goldgov.nortalin.utils.MessageUtils;

public class MenuException extends RuntimeException {

    public MenuException(String message, String... arg){
        super(MessageUtils.getMessage(message, arg));
    }
}
