/*
 * Serves a GET endpoint that lists every resource as JSON. It delegates the lookup to an injected
 * ResourceControllerProxy and wraps the result in a JsonObject.
 */
package cn.nortalin.resource.web;

import cn.nortalin.resource.web.json.pack1.AllResponse;

import com.goldgov.nortalin.web.annotation.ModelOperate;
import com.goldgov.nortalin.web.annotation.ModelResource;
import com.goldgov.nortalin.web.exception.JsonException;
import com.goldgov.nortalin.web.json.JsonObject;
import com.goldgov.nortalin.web.swagger.ApiParamRequest;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping
@Api(tags = "系统资源")
@ModelResource
public class ResourceController {

	private ResourceControllerProxy resourceControllerProxy;

	/**
	 * Spring passes in whichever bean implements the proxy interface.
	 */
	@Autowired
	public ResourceController(ResourceControllerProxy resourceControllerProxy) {
		this.resourceControllerProxy = resourceControllerProxy;
	}

	@GetMapping("/resource/all")
	@ApiOperation("01-查询所有资源")
	@ModelOperate(name="01-查询所有资源")
    @ApiParamRequest({

    })
	public JsonObject all(){
		try{
			List<AllResponse> jsonValue = resourceControllerProxy.all();
			return new JsonObject(jsonValue);
		}catch(JsonException e){
			// A JsonException becomes a JsonObject carrying the exception's data, code and
			// message, so the client still gets a JSON reply. Other exceptions are not caught
			// here.
			return new JsonObject(e.getData(),e.getCode(),e.getMessage());
			}
	}
}
