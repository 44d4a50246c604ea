/*
 * Declares the resource listing the controller delegates to; failures surface as JsonException.
 */
package cn.nortalin.resource.web;

import cn.nortalin.resource.web.json.pack1.AllResponse;

import com.goldgov.nortalin.web.exception.JsonException;

import java.util.List;

/**
 * 
 *系统资源服务代理接口
 */

public interface ResourceControllerProxy {

	
	List<AllResponse> all() throws JsonException;

}
