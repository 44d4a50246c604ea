/*
 * Builds the resource-and-operation tree returned by all(). Flat rows from ResourceService go
 * through formatNodeList into ChildrenData nodes, and ApiTreeBuilder links them by id and pid.
 * Each resulting root becomes an AllResponse, and buildChildrenRadio copies its descendants into
 * nested ChildrenData.
 */
package cn.nortalin.resource.web.impl;

import cn.nortalin.resource.domain.service.ResourceService;
import cn.nortalin.resource.web.ResourceControllerProxy;
import cn.nortalin.resource.web.json.pack1.AllResponse;
import cn.nortalin.resource.web.json.pack1.ChildrenData;

import com.goldgov.nortalin.module.apidata.builder.ApiTreeBuilder;
import com.goldgov.nortalin.module.apidata.builder.model.Tree;
import com.goldgov.nortalin.service.ValueMap;
import com.goldgov.nortalin.service.ValueMapList;
import com.goldgov.nortalin.web.exception.JsonException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class ResourceControllerImpl implements ResourceControllerProxy {

    @Autowired
    private ResourceService resourceService;

    @Override
    public List<AllResponse> all() throws JsonException{
        ValueMapList valueMaps = resourceService.listAllResource();
        List<ChildrenData> nodes = formatNodeList(valueMaps);
        // The method references name the id, title and parent-id accessors; the level and leaf
        // values read from the trees afterwards come from the builder.
        List<Tree<ChildrenData>> trees = ApiTreeBuilder.baseTreeBuilder().buildBaseTree(nodes, ChildrenData::getId,
                ChildrenData::getTitle, ChildrenData::getPid);
        List<AllResponse> result = new ArrayList<>();
        // One AllResponse per top-level tree; pid and data are not set on it.
        trees.forEach(dataTree->{
            AllResponse allResponse = new AllResponse();
            allResponse.setId(dataTree.getId());
            allResponse.setTitle(dataTree.getTitle());
            allResponse.setLeaf(dataTree.getLeaf());
            allResponse.setLevel(dataTree.getLevel());
            allResponse.setChildren(buildChildrenRadio(dataTree.getChildren()));
            result.add(allResponse);
        });
        return result;
    }

    /**
     * Recursively copies id, title, pid, leaf and level at each depth. A null or empty input
     * yields an empty list rather than null, so leaves carry an empty children list.
     */
    private List<ChildrenData> buildChildrenRadio(List<Tree<ChildrenData>> trees) {
        List<ChildrenData> children = new ArrayList<>();
        if(!CollectionUtils.isEmpty(trees)){
            trees.forEach(tree->{
                ChildrenData childrenData = new ChildrenData();
                childrenData.setId(tree.getId());
                childrenData.setTitle(tree.getTitle());
                childrenData.setPid(tree.getPid());
                childrenData.setLeaf(tree.getLeaf());
                childrenData.setLevel(tree.getLevel());
                childrenData.setChildren(buildChildrenRadio(tree.getChildren()));
                children.add(childrenData);
            });
        }
        return children;
    }

    /**
     * Each distinct resourceId yields one node with a null pid, added just before its first
     * operation; every row adds an operation node whose pid is that resource id. Rows (r1,op1),
     * (r1,op2), (r2,op3) give the list r1, op1, op2, r2, op3.
     */
    private List<ChildrenData> formatNodeList(ValueMapList valueMaps) {
        List<ChildrenData> nodeList = new ArrayList<>();
        // Keyed by resourceId so later rows of the same resource reuse its node instead of
        // duplicating it.
        Map<String,ChildrenData> parentNodeMap = new HashMap<>();
        for(ValueMap valueMap : valueMaps){
            String resourceId = valueMap.getValueAsString("resourceId");
            String resourceName = valueMap.getValueAsString("resourceName");
            String operateName = valueMap.getValueAsString("operateName");
            String optId = valueMap.getValueAsString("operateId");
            ChildrenData parentNode = parentNodeMap.get(resourceId);
            if (parentNode == null) {
                parentNode = new ChildrenData();
                parentNode.setId(resourceId);
                parentNode.setPid(null);
                parentNode.setTitle(resourceName);
                nodeList.add(parentNode);
                parentNodeMap.put(resourceId,parentNode);
            }
            ChildrenData optNode = new ChildrenData();
            optNode.setId(optId);
            optNode.setPid(parentNode.getId());
            optNode.setTitle(operateName);
            nodeList.add(optNode);
        }
        return nodeList;
    }
}
