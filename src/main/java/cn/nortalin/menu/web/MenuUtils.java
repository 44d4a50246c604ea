/*
 * Turns a flat list of records into a forest of Node objects linked by id and parent-id fields,
 * then prunes that forest down to the records named in a second list. formatTreeNode builds and
 * links every node through one id-keyed map, and filter walks the remaining roots recursively,
 * removing entries in place.
 */
package cn.nortalin.menu.web;

import com.goldgov.nortalin.service.ValueMap;
import com.goldgov.nortalin.service.ValueMapList;
import com.goldgov.nortalin.utils.TreeNodeUtils.Node;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

public class MenuUtils {

    /**
     * Roots are nodes whose parent id equals their own id or matches no record. Example: records
     * A, B and C, with B and C under A, and dataList holding only B, yield [A] with the single
     * child B.
     */
    public static List<Node<ValueMap>> formatTreeNode(ValueMapList allList,
                                                      ValueMapList dataList, String id, String name, String pid) {
        LinkedHashMap<String, Node<ValueMap>> nodeMap = new LinkedHashMap<>();
        for (ValueMap entity : allList) {
            Node<ValueMap> node = new Node(entity);
            String idValue = entity.getValueAsString(id);
            node.setId(idValue);
            node.setTitle(entity.getValueAsString(name));
            // A repeated id replaces the earlier node, so only the last record with that id enters
            // the tree.
            nodeMap.put(idValue, node);
        }

        List<String> hasParentList = new ArrayList<>();
        for (int i = 0; i < allList.size(); i++) {
            ValueMap entity = allList.get(i);
            String idValue = entity.getValueAsString(id);
            String parentId = entity.getValueAsString(pid);

            if(!idValue.equals(parentId)){
                Node<ValueMap> parentNode = nodeMap.get(parentId);
                if(parentNode != null){
                    Node<ValueMap> node = nodeMap.get(idValue);
                    parentNode.getChildren().add(node);
                    hasParentList.add(idValue);
                }
            }
        }
        // Children leave the map only after linking, because the lookups in the loop above still
        // need them there.
        for(String nodeID : hasParentList){
            nodeMap.remove(nodeID);
        }

        List<String> hasIds = dataList.getValueList(id).stream().map((item) -> item.toString()).collect(Collectors.toList());
        List<Node<ValueMap>> nodeList = nodeMap.values().stream().collect(Collectors.toList());

        filter(nodeList,hasIds);

        return new ArrayList<>(nodeList);
    }


    /**
     * A leaf survives only if its id is in hasIds; a node with children survives only if some
     * child survives, whatever its own id. Relies on the children lists being mutable.
     */
    private static void filter(List<Node<ValueMap>> nodeList, List<String> hasIds) {
        Iterator<Node<ValueMap>> it = nodeList.iterator();
        while(it.hasNext()){
            Node<ValueMap> node = it.next();
            if(!node.getChildren().isEmpty()){
                filter(node.getChildren(),hasIds);
                if(node.getChildren().isEmpty()){
                    it.remove();
                }
            }else if(!hasIds.contains(node.getId())){
                it.remove();
            }
        }
    }
}
