/*
 * Supplies a fixed three-level table of region names through a singleton that also acts as a
 * zero-argument function. Outer keys map to inner maps, and each inner key maps to a list of leaf
 * names. Callers can call the object directly, as ChinaRegionCatalog(), or pass it anywhere a ()
 * -> Map<String, Map<String, List<String>>> is expected, so another source with that function type
 * can stand in for it. No state is kept between calls: every call rebuilds the whole structure
 * from literals, and nothing else in the object reads or changes it.
 */
package com.raltanix.app.data.local

// Province -> city -> district lookup table.
object ChinaRegionCatalog : () -> Map<String, Map<String, List<String>>> {
    /**
     * Builds a new nested map each time it is called, because mapOf and listOf allocate fresh
     * collections on every call. Code that does many lookups, such as each change of a picker,
     * should keep one result rather than call again. The result is typed as read-only Map and List
     * interfaces. mapOf keeps insertion order, so iterating the keys gives entries in the order
     * they are written below. This lets a selection list built by iteration follow the source
     * order without sorting. A missing key returns null from get or the index operator, and throws
     * NoSuchElementException from getValue. A lookup such as catalog[outer]?.get(middle) therefore
     * yields either the leaf list or null.
     */
    override fun invoke(): Map<String, Map<String, List<String>>> {
        // mapOf does not reject a repeated key: the later pair silently replaces the earlier one,
        // so an entry added twice under the same outer or inner key loses the first value. The
        // same leaf string appears in the lists of several different inner keys, so a leaf name
        // alone does not identify its parent, and any reverse lookup or unique index must use the
        // full outer, inner and leaf path. Several inner keys are the same string as their outer
        // key. Some lists hold a single entry equal to their own inner key. In both cases a
        // three-step picker shows the same text at consecutive levels.
        return mapOf(
            "\u5317\u4eac\u5e02" to mapOf(
                "\u5317\u4eac\u5e02" to listOf(
                    "\u4e1c\u57ce\u533a",
                    "\u897f\u57ce\u533a",
                    "\u671d\u9633\u533a",
                    "\u4e30\u53f0\u533a",
                    "\u77f3\u666f\u5c71\u533a",
                    "\u6d77\u6dc0\u533a",
                    "\u95e8\u5934\u6c9f\u533a",
                    "\u623f\u5c71\u533a",
                    "\u901a\u5dde\u533a",
                    "\u987a\u4e49\u533a",
                    "\u660c\u5e73\u533a",
                    "\u5927\u5174\u533a",
                    "\u6000\u67d4\u533a",
                    "\u5e73\u8c37\u533a",
                    "\u5bc6\u4e91\u533a",
                    "\u5ef6\u5e86\u533a"
                )
            ),
            "\u5929\u6d25\u5e02" to mapOf(
                "\u5929\u6d25\u5e02" to listOf(
                    "\u548c\u5e73\u533a",
                    "\u6cb3\u4e1c\u533a",
                    "\u6cb3\u897f\u533a",
                    "\u5357\u5f00\u533a",
                    "\u6cb3\u5317\u533a",
                    "\u7ea2\u6865\u533a",
                    "\u4e1c\u4e3d\u533a",
                    "\u897f\u9752\u533a",
                    "\u6d25\u5357\u533a",
                    "\u5317\u8fb0\u533a",
                    "\u6b66\u6e05\u533a",
                    "\u5b9d\u577b\u533a",
                    "\u6ee8\u6d77\u65b0\u533a",
                    "\u5b81\u6cb3\u533a",
                    "\u9759\u6d77\u533a",
                    "\u84df\u5dde\u533a"
                )
            ),
            "\u6cb3\u5317\u7701" to mapOf(
                "\u77f3\u5bb6\u5e84\u5e02" to listOf(
                    "\u957f\u5b89\u533a",
                    "\u6865\u897f\u533a",
                    "\u65b0\u534e\u533a",
                    "\u88d5\u534e\u533a",
                    "\u4e95\u9649\u77ff\u533a",
                    "\u85c1\u57ce\u533a",
                    "\u9e7f\u6cc9\u533a",
                    "\u683e\u57ce\u533a",
                    "\u8f9b\u96c6\u5e02",
                    "\u664b\u5dde\u5e02",
                    "\u65b0\u4e50\u5e02"
                ),
                "\u5510\u5c71\u5e02" to listOf(
                    "\u8def\u5357\u533a",
                    "\u8def\u5317\u533a",
                    "\u53e4\u51b6\u533a",
                    "\u5f00\u5e73\u533a",
                    "\u4e30\u5357\u533a",
                    "\u4e30\u6da6\u533a",
                    "\u66f9\u5983\u7538\u533a",
                    "\u9075\u5316\u5e02",
                    "\u8fc1\u5b89\u5e02",
                    "\u6ee6\u5dde\u5e02"
                ),
                "\u79e6\u7687\u5c9b\u5e02" to listOf(
                    "\u6d77\u6e2f\u533a",
                    "\u5c71\u6d77\u5173\u533a",
                    "\u5317\u6234\u6cb3\u533a",
                    "\u629a\u5b81\u533a",
                    "\u9752\u9f99\u6ee1\u65cf\u81ea\u6cbb\u53bf",
                    "\u660c\u9ece\u53bf",
                    "\u5362\u9f99\u53bf"
                ),
                "\u90af\u90f8\u5e02" to listOf(
                    "\u90af\u5c71\u533a",
                    "\u4e1b\u53f0\u533a",
                    "\u590d\u5174\u533a",
                    "\u5cf0\u5cf0\u77ff\u533a",
                    "\u80a5\u4e61\u533a",
                    "\u6c38\u5e74\u533a",
                    "\u6b66\u5b89\u5e02"
                ),
                "\u4fdd\u5b9a\u5e02" to listOf(
                    "\u7ade\u79c0\u533a",
                    "\u83b2\u6c60\u533a",
                    "\u6ee1\u57ce\u533a",
                    "\u6e05\u82d1\u533a",
                    "\u5f90\u6c34\u533a",
                    "\u6dbf\u5dde\u5e02",
                    "\u5b9a\u5dde\u5e02",
                    "\u5b89\u56fd\u5e02",
                    "\u9ad8\u7891\u5e97\u5e02"
                ),
                "\u5f20\u5bb6\u53e3\u5e02" to listOf(
                    "\u6865\u4e1c\u533a",
                    "\u6865\u897f\u533a",
                    "\u5ba3\u5316\u533a",
                    "\u4e0b\u82b1\u56ed\u533a",
                    "\u4e07\u5168\u533a",
                    "\u5d07\u793c\u533a"
                ),
                "\u627f\u5fb7\u5e02" to listOf(
                    "\u53cc\u6865\u533a",
                    "\u53cc\u6ee6\u533a",
                    "\u9e70\u624b\u8425\u5b50\u77ff\u533a",
                    "\u5e73\u6cc9\u5e02"
                ),
                "\u6ca7\u5dde\u5e02" to listOf(
                    "\u65b0\u534e\u533a",
                    "\u8fd0\u6cb3\u533a",
                    "\u6cca\u5934\u5e02",
                    "\u4efb\u4e18\u5e02",
                    "\u9ec4\u9a85\u5e02",
                    "\u6cb3\u95f4\u5e02"
                ),
                "\u5eca\u574a\u5e02" to listOf(
                    "\u5b89\u6b21\u533a",
                    "\u5e7f\u9633\u533a",
                    "\u9738\u5dde\u5e02",
                    "\u4e09\u6cb3\u5e02"
                ),
                "\u8861\u6c34\u5e02" to listOf(
                    "\u6843\u57ce\u533a",
                    "\u5180\u5dde\u533a",
                    "\u6df1\u5dde\u5e02"
                )
            ),
            "\u5c71\u897f\u7701" to mapOf(
                "\u592a\u539f\u5e02" to listOf(
                    "\u5c0f\u5e97\u533a",
                    "\u8fce\u6cfd\u533a",
                    "\u674f\u82b1\u5cad\u533a",
                    "\u5c16\u8349\u576a\u533a",
                    "\u4e07\u67cf\u6797\u533a",
                    "\u664b\u6e90\u533a",
                    "\u53e4\u4ea4\u5e02"
                ),
                "\u5927\u540c\u5e02" to listOf(
                    "\u65b0\u8363\u533a",
                    "\u5e73\u57ce\u533a",
                    "\u4e91\u5188\u533a",
                    "\u4e91\u5dde\u533a",
                    "\u9633\u9ad8\u53bf",
                    "\u5929\u9547\u53bf",
                    "\u5e7f\u7075\u53bf",
                    "\u7075\u4e18\u53bf",
                    "\u6d51\u6e90\u53bf",
                    "\u5de6\u4e91\u53bf"
                ),
                "\u9633\u6cc9\u5e02" to listOf(
                    "\u57ce\u533a",
                    "\u77ff\u533a",
                    "\u90ca\u533a",
                    "\u5e73\u5b9a\u53bf",
                    "\u76c2\u53bf"
                ),
                "\u957f\u6cbb\u5e02" to listOf(
                    "\u6f5e\u5dde\u533a",
                    "\u4e0a\u515a\u533a",
                    "\u5c6f\u7559\u533a",
                    "\u6f5e\u57ce\u533a",
                    "\u8944\u57a3\u53bf",
                    "\u5e73\u987a\u53bf",
                    "\u9ece\u57ce\u53bf",
                    "\u58f6\u5173\u53bf",
                    "\u957f\u5b50\u53bf",
                    "\u6b66\u4e61\u53bf",
                    "\u6c81\u53bf",
                    "\u6c81\u6e90\u53bf"
                ),
                "\u664b\u57ce\u5e02" to listOf(
                    "\u57ce\u533a",
                    "\u6c81\u6c34\u53bf",
                    "\u9633\u57ce\u53bf",
                    "\u9675\u5ddd\u53bf",
                    "\u6cfd\u5dde\u53bf",
                    "\u9ad8\u5e73\u5e02"
                ),
                "\u6714\u5dde\u5e02" to listOf(
                    "\u6714\u57ce\u533a",
                    "\u5e73\u9c81\u533a",
                    "\u5c71\u9634\u53bf",
                    "\u5e94\u53bf",
                    "\u53f3\u7389\u53bf",
                    "\u6000\u4ec1\u5e02"
                ),
                "\u664b\u4e2d\u5e02" to listOf(
                    "\u6986\u6b21\u533a",
                    "\u592a\u8c37\u533a",
                    "\u6986\u793e\u53bf",
                    "\u5de6\u6743\u53bf",
                    "\u548c\u987a\u53bf",
                    "\u6614\u9633\u53bf",
                    "\u5bff\u9633\u53bf",
                    "\u7941\u53bf",
                    "\u5e73\u9065\u53bf",
                    "\u7075\u77f3\u53bf",
                    "\u4ecb\u4f11\u5e02"
                ),
                "\u8fd0\u57ce\u5e02" to listOf(
                    "\u76d0\u6e56\u533a",
                    "\u4e34\u7317\u53bf",
                    "\u4e07\u8363\u53bf",
                    "\u95fb\u559c\u53bf",
                    "\u7a37\u5c71\u53bf",
                    "\u65b0\u7edb\u53bf",
                    "\u7edb\u53bf",
                    "\u57a3\u66f2\u53bf",
                    "\u590f\u53bf",
                    "\u5e73\u9646\u53bf",
                    "\u82ae\u57ce\u53bf",
                    "\u6c38\u6d4e\u5e02",
                    "\u6cb3\u6d25\u5e02"
                ),
                "\u5ffb\u5dde\u5e02" to listOf(
                    "\u5ffb\u5e9c\u533a",
                    "\u5b9a\u8944\u53bf",
                    "\u4e94\u53f0\u53bf",
                    "\u4ee3\u53bf",
                    "\u7e41\u5cd9\u53bf",
                    "\u5b81\u6b66\u53bf",
                    "\u9759\u4e50\u53bf",
                    "\u795e\u6c60\u53bf",
                    "\u4e94\u5be8\u53bf",
                    "\u5ca2\u5c9a\u53bf",
                    "\u6cb3\u66f2\u53bf",
                    "\u4fdd\u5fb7\u53bf",
                    "\u504f\u5173\u53bf",
                    "\u539f\u5e73\u5e02"
                ),
                "\u4e34\u6c7e\u5e02" to listOf(
                    "\u5c27\u90fd\u533a",
                    "\u66f2\u6c83\u53bf",
                    "\u7ffc\u57ce\u53bf",
                    "\u8944\u6c7e\u53bf",
                    "\u6d2a\u6d1e\u53bf",
                    "\u53e4\u53bf",
                    "\u5b89\u6cfd\u53bf",
                    "\u6d6e\u5c71\u53bf",
                    "\u5409\u53bf",
                    "\u4e61\u5b81\u53bf",
                    "\u5927\u5b81\u53bf",
                    "\u96b0\u53bf",
                    "\u6c38\u548c\u53bf",
                    "\u84b2\u53bf",
                    "\u6c7e\u897f\u53bf",
                    "\u4faf\u9a6c\u5e02",
                    "\u970d\u5dde\u5e02"
                ),
                "\u5415\u6881\u5e02" to listOf(
                    "\u79bb\u77f3\u533a",
                    "\u6587\u6c34\u53bf",
                    "\u4ea4\u57ce\u53bf",
                    "\u5174\u53bf",
                    "\u4e34\u53bf",
                    "\u67f3\u6797\u53bf",
                    "\u77f3\u697c\u53bf",
                    "\u5c9a\u53bf",
                    "\u65b9\u5c71\u53bf",
                    "\u4e2d\u9633\u53bf",
                    "\u4ea4\u53e3\u53bf",
                    "\u5b5d\u4e49\u5e02",
                    "\u6c7e\u9633\u5e02"
                )
            ),
            "\u5185\u8499\u53e4\u81ea\u6cbb\u533a" to mapOf(
                "\u547c\u548c\u6d69\u7279\u5e02" to listOf(
                    "\u65b0\u57ce\u533a",
                    "\u56de\u6c11\u533a",
                    "\u7389\u6cc9\u533a",
                    "\u8d5b\u7f55\u533a",
                    "\u571f\u9ed8\u7279\u5de6\u65d7",
                    "\u6258\u514b\u6258\u53bf",
                    "\u548c\u6797\u683c\u5c14\u53bf",
                    "\u6e05\u6c34\u6cb3\u53bf",
                    "\u6b66\u5ddd\u53bf"
                ),
                "\u5305\u5934\u5e02" to listOf(
                    "\u4e1c\u6cb3\u533a",
                    "\u6606\u90fd\u4ed1\u533a",
                    "\u9752\u5c71\u533a",
                    "\u77f3\u62d0\u533a",
                    "\u4e5d\u539f\u533a",
                    "\u767d\u4e91\u9102\u535a\u77ff\u533a",
                    "\u571f\u9ed8\u7279\u53f3\u65d7",
                    "\u56fa\u9633\u53bf",
                    "\u8fbe\u5c14\u7f55\u8302\u660e\u5b89\u8054\u5408\u65d7"
                ),
                "\u4e4c\u6d77\u5e02" to listOf(
                    "\u6d77\u52c3\u6e7e\u533a",
                    "\u6d77\u5357\u533a",
                    "\u4e4c\u8fbe\u533a"
                ),
                "\u8d64\u5cf0\u5e02" to listOf(
                    "\u7ea2\u5c71\u533a",
                    "\u5143\u5b9d\u5c71\u533a",
                    "\u677e\u5c71\u533a",
                    "\u963f\u9c81\u79d1\u5c14\u6c81\u65d7",
                    "\u5df4\u6797\u5de6\u65d7",
                    "\u5df4\u6797\u53f3\u65d7",
                    "\u6797\u897f\u53bf",
                    "\u514b\u4ec0\u514b\u817e\u65d7",
                    "\u7fc1\u725b\u7279\u65d7",
                    "\u5580\u5587\u6c81\u65d7",
                    "\u5b81\u57ce\u53bf",
                    "\u6556\u6c49\u65d7"
                ),
                "\u901a\u8fbd\u5e02" to listOf(
                    "\u79d1\u5c14\u6c81\u533a",
                    "\u79d1\u5c14\u6c81\u5de6\u7ffc\u4e2d\u65d7",
                    "\u79d1\u5c14\u6c81\u5de6\u7ffc\u540e\u65d7",
                    "\u5f00\u9c81\u53bf",
                    "\u5e93\u4f26\u65d7",
                    "\u5948\u66fc\u65d7",
                    "\u624e\u9c81\u7279\u65d7",
                    "\u970d\u6797\u90ed\u52d2\u5e02"
                ),
                "\u9102\u5c14\u591a\u65af\u5e02" to listOf(
                    "\u4e1c\u80dc\u533a",
                    "\u5eb7\u5df4\u4ec0\u533a",
                    "\u8fbe\u62c9\u7279\u65d7",
                    "\u51c6\u683c\u5c14\u65d7",
                    "\u9102\u6258\u514b\u524d\u65d7",
                    "\u9102\u6258\u514b\u65d7",
                    "\u676d\u9526\u65d7",
                    "\u4e4c\u5ba1\u65d7",
                    "\u4f0a\u91d1\u970d\u6d1b\u65d7"
                ),
                "\u547c\u4f26\u8d1d\u5c14\u5e02" to listOf(
                    "\u6d77\u62c9\u5c14\u533a",
                    "\u624e\u8d49\u8bfa\u5c14\u533a",
                    "\u963f\u8363\u65d7",
                    "\u83ab\u529b\u8fbe\u74e6\u8fbe\u65a1\u5c14\u65cf\u81ea\u6cbb\u65d7",
                    "\u9102\u4f26\u6625\u81ea\u6cbb\u65d7",
                    "\u9102\u6e29\u514b\u65cf\u81ea\u6cbb\u65d7",
                    "\u9648\u5df4\u5c14\u864e\u65d7",
                    "\u65b0\u5df4\u5c14\u864e\u5de6\u65d7",
                    "\u65b0\u5df4\u5c14\u864e\u53f3\u65d7",
                    "\u6ee1\u6d32\u91cc\u5e02",
                    "\u7259\u514b\u77f3\u5e02",
                    "\u624e\u5170\u5c6f\u5e02",
                    "\u989d\u5c14\u53e4\u7eb3\u5e02",
                    "\u6839\u6cb3\u5e02"
                ),
                "\u5df4\u5f66\u6dd6\u5c14\u5e02" to listOf(
                    "\u4e34\u6cb3\u533a",
                    "\u4e94\u539f\u53bf",
                    "\u78f4\u53e3\u53bf",
                    "\u4e4c\u62c9\u7279\u524d\u65d7",
                    "\u4e4c\u62c9\u7279\u4e2d\u65d7",
                    "\u4e4c\u62c9\u7279\u540e\u65d7",
                    "\u676d\u9526\u540e\u65d7"
                ),
                "\u4e4c\u5170\u5bdf\u5e03\u5e02" to listOf(
                    "\u96c6\u5b81\u533a",
                    "\u5353\u8d44\u53bf",
                    "\u5316\u5fb7\u53bf",
                    "\u5546\u90fd\u53bf",
                    "\u5174\u548c\u53bf",
                    "\u51c9\u57ce\u53bf",
                    "\u5bdf\u54c8\u5c14\u53f3\u7ffc\u524d\u65d7",
                    "\u5bdf\u54c8\u5c14\u53f3\u7ffc\u4e2d\u65d7",
                    "\u5bdf\u54c8\u5c14\u53f3\u7ffc\u540e\u65d7",
                    "\u56db\u5b50\u738b\u65d7",
                    "\u4e30\u9547\u5e02"
                ),
                "\u5174\u5b89\u76df" to listOf(
                    "\u4e4c\u5170\u6d69\u7279\u5e02",
                    "\u963f\u5c14\u5c71\u5e02",
                    "\u79d1\u5c14\u6c81\u53f3\u7ffc\u524d\u65d7",
                    "\u79d1\u5c14\u6c81\u53f3\u7ffc\u4e2d\u65d7",
                    "\u624e\u8d49\u7279\u65d7",
                    "\u7a81\u6cc9\u53bf"
                ),
                "\u9521\u6797\u90ed\u52d2\u76df" to listOf(
                    "\u4e8c\u8fde\u6d69\u7279\u5e02",
                    "\u9521\u6797\u6d69\u7279\u5e02",
                    "\u963f\u5df4\u560e\u65d7",
                    "\u82cf\u5c3c\u7279\u5de6\u65d7",
                    "\u82cf\u5c3c\u7279\u53f3\u65d7",
                    "\u4e1c\u4e4c\u73e0\u7a46\u6c81\u65d7",
                    "\u897f\u4e4c\u73e0\u7a46\u6c81\u65d7",
                    "\u592a\u4ec6\u5bfa\u65d7",
                    "\u9576\u9ec4\u65d7",
                    "\u6b63\u9576\u767d\u65d7",
                    "\u6b63\u84dd\u65d7",
                    "\u591a\u4f26\u53bf"
                ),
                "\u963f\u62c9\u5584\u76df" to listOf(
                    "\u963f\u62c9\u5584\u5de6\u65d7",
                    "\u963f\u62c9\u5584\u53f3\u65d7",
                    "\u989d\u6d4e\u7eb3\u65d7"
                )
            ),
            "\u8fbd\u5b81\u7701" to mapOf(
                "\u6c88\u9633\u5e02" to listOf(
                    "\u548c\u5e73\u533a",
                    "\u6c88\u6cb3\u533a",
                    "\u5927\u4e1c\u533a",
                    "\u7687\u59d1\u533a",
                    "\u94c1\u897f\u533a",
                    "\u82cf\u5bb6\u5c6f\u533a",
                    "\u6d51\u5357\u533a",
                    "\u6c88\u5317\u65b0\u533a",
                    "\u4e8e\u6d2a\u533a",
                    "\u8fbd\u4e2d\u533a",
                    "\u5eb7\u5e73\u53bf",
                    "\u6cd5\u5e93\u53bf",
                    "\u65b0\u6c11\u5e02"
                ),
                "\u5927\u8fde\u5e02" to listOf(
                    "\u4e2d\u5c71\u533a",
                    "\u897f\u5c97\u533a",
                    "\u6c99\u6cb3\u53e3\u533a",
                    "\u7518\u4e95\u5b50\u533a",
                    "\u65c5\u987a\u53e3\u533a",
                    "\u91d1\u5dde\u533a",
                    "\u666e\u5170\u5e97\u533a",
                    "\u957f\u6d77\u53bf",
                    "\u74e6\u623f\u5e97\u5e02",
                    "\u5e84\u6cb3\u5e02"
                ),
                "\u978d\u5c71\u5e02" to listOf(
                    "\u94c1\u4e1c\u533a",
                    "\u94c1\u897f\u533a",
                    "\u7acb\u5c71\u533a",
                    "\u5343\u5c71\u533a",
                    "\u53f0\u5b89\u53bf",
                    "\u5cab\u5ca9\u6ee1\u65cf\u81ea\u6cbb\u53bf",
                    "\u6d77\u57ce\u5e02"
                ),
                "\u629a\u987a\u5e02" to listOf(
                    "\u65b0\u629a\u533a",
                    "\u4e1c\u6d32\u533a",
                    "\u671b\u82b1\u533a",
                    "\u987a\u57ce\u533a",
                    "\u629a\u987a\u53bf",
                    "\u65b0\u5bbe\u6ee1\u65cf\u81ea\u6cbb\u53bf",
                    "\u6e05\u539f\u6ee1\u65cf\u81ea\u6cbb\u53bf"
                ),
                "\u672c\u6eaa\u5e02" to listOf(
                    "\u5e73\u5c71\u533a",
                    "\u6eaa\u6e56\u533a",
                    "\u660e\u5c71\u533a",
                    "\u5357\u82ac\u533a",
                    "\u672c\u6eaa\u6ee1\u65cf\u81ea\u6cbb\u53bf",
                    "\u6853\u4ec1\u6ee1\u65cf\u81ea\u6cbb\u53bf"
                ),
                "\u4e39\u4e1c\u5e02" to listOf(
                    "\u5143\u5b9d\u533a",
                    "\u632f\u5174\u533a",
                    "\u632f\u5b89\u533a",
                    "\u5bbd\u7538\u6ee1\u65cf\u81ea\u6cbb\u53bf",
                    "\u4e1c\u6e2f\u5e02",
                    "\u51e4\u57ce\u5e02"
                ),
                "\u9526\u5dde\u5e02" to listOf(
                    "\u53e4\u5854\u533a",
                    "\u51cc\u6cb3\u533a",
                    "\u592a\u548c\u533a",
                    "\u9ed1\u5c71\u53bf",
                    "\u4e49\u53bf",
                    "\u51cc\u6d77\u5e02",
                    "\u5317\u9547\u5e02"
                ),
                "\u8425\u53e3\u5e02" to listOf(
                    "\u7ad9\u524d\u533a",
                    "\u897f\u5e02\u533a",
                    "\u9c85\u9c7c\u5708\u533a",
                    "\u8001\u8fb9\u533a",
                    "\u76d6\u5dde\u5e02",
                    "\u5927\u77f3\u6865\u5e02"
                ),
                "\u961c\u65b0\u5e02" to listOf(
                    "\u6d77\u5dde\u533a",
                    "\u65b0\u90b1\u533a",
                    "\u592a\u5e73\u533a",
                    "\u6e05\u6cb3\u95e8\u533a",
                    "\u7ec6\u6cb3\u533a",
                    "\u961c\u65b0\u8499\u53e4\u65cf\u81ea\u6cbb\u53bf",
                    "\u5f70\u6b66\u53bf"
                ),
                "\u8fbd\u9633\u5e02" to listOf(
                    "\u767d\u5854\u533a",
                    "\u6587\u5723\u533a",
                    "\u5b8f\u4f1f\u533a",
                    "\u5f13\u957f\u5cad\u533a",
                    "\u592a\u5b50\u6cb3\u533a",
                    "\u8fbd\u9633\u53bf",
                    "\u706f\u5854\u5e02"
                ),
                "\u76d8\u9526\u5e02" to listOf(
                    "\u53cc\u53f0\u5b50\u533a",
                    "\u5174\u9686\u53f0\u533a",
                    "\u5927\u6d3c\u533a",
                    "\u76d8\u5c71\u53bf"
                ),
                "\u94c1\u5cad\u5e02" to listOf(
                    "\u94f6\u5dde\u533a",
                    "\u6e05\u6cb3\u533a",
                    "\u94c1\u5cad\u53bf",
                    "\u897f\u4e30\u53bf",
                    "\u660c\u56fe\u53bf",
                    "\u8c03\u5175\u5c71\u5e02",
                    "\u5f00\u539f\u5e02"
                ),
                "\u671d\u9633\u5e02" to listOf(
                    "\u53cc\u5854\u533a",
                    "\u9f99\u57ce\u533a",
                    "\u671d\u9633\u53bf",
                    "\u5efa\u5e73\u53bf",
                    "\u5580\u5587\u6c81\u5de6\u7ffc\u8499\u53e4\u65cf\u81ea\u6cbb\u53bf",
                    "\u5317\u7968\u5e02",
                    "\u51cc\u6e90\u5e02"
                ),
                "\u846b\u82a6\u5c9b\u5e02" to listOf(
                    "\u8fde\u5c71\u533a",
                    "\u9f99\u6e2f\u533a",
                    "\u5357\u7968\u533a",
                    "\u7ee5\u4e2d\u53bf",
                    "\u5efa\u660c\u53bf",
                    "\u5174\u57ce\u5e02"
                )
            ),
            "\u5409\u6797\u7701" to mapOf(
                "\u957f\u6625\u5e02" to listOf(
                    "\u5357\u5173\u533a",
                    "\u5bbd\u57ce\u533a",
                    "\u671d\u9633\u533a",
                    "\u4e8c\u9053\u533a",
                    "\u7eff\u56ed\u533a",
                    "\u53cc\u9633\u533a",
                    "\u4e5d\u53f0\u533a",
                    "\u519c\u5b89\u53bf",
                    "\u6986\u6811\u5e02",
                    "\u5fb7\u60e0\u5e02",
                    "\u516c\u4e3b\u5cad\u5e02"
                ),
                "\u5409\u6797\u5e02" to listOf(
                    "\u660c\u9091\u533a",
                    "\u9f99\u6f6d\u533a",
                    "\u8239\u8425\u533a",
                    "\u4e30\u6ee1\u533a",
                    "\u6c38\u5409\u53bf",
                    "\u86df\u6cb3\u5e02",
                    "\u6866\u7538\u5e02",
                    "\u8212\u5170\u5e02",
                    "\u78d0\u77f3\u5e02"
                ),
                "\u56db\u5e73\u5e02" to listOf(
                    "\u94c1\u897f\u533a",
                    "\u94c1\u4e1c\u533a",
                    "\u68a8\u6811\u53bf",
                    "\u4f0a\u901a\u6ee1\u65cf\u81ea\u6cbb\u53bf",
                    "\u53cc\u8fbd\u5e02"
                ),
                "\u8fbd\u6e90\u5e02" to listOf(
                    "\u9f99\u5c71\u533a",
                    "\u897f\u5b89\u533a",
                    "\u4e1c\u4e30\u53bf",
                    "\u4e1c\u8fbd\u53bf"
                ),
                "\u901a\u5316\u5e02" to listOf(
                    "\u4e1c\u660c\u533a",
                    "\u4e8c\u9053\u6c5f\u533a",
                    "\u901a\u5316\u53bf",
                    "\u8f89\u5357\u53bf",
                    "\u67f3\u6cb3\u53bf",
                    "\u6885\u6cb3\u53e3\u5e02",
                    "\u96c6\u5b89\u5e02"
                ),
                "\u767d\u5c71\u5e02" to listOf(
                    "\u6d51\u6c5f\u533a",
                    "\u6c5f\u6e90\u533a",
                    "\u629a\u677e\u53bf",
                    "\u9756\u5b87\u53bf",
                    "\u957f\u767d\u671d\u9c9c\u65cf\u81ea\u6cbb\u53bf",
                    "\u4e34\u6c5f\u5e02"
                ),
                "\u677e\u539f\u5e02" to listOf(
                    "\u5b81\u6c5f\u533a",
                    "\u524d\u90ed\u5c14\u7f57\u65af\u8499\u53e4\u65cf\u81ea\u6cbb\u53bf",
                    "\u957f\u5cad\u53bf",
                    "\u4e7e\u5b89\u53bf",
                    "\u6276\u4f59\u5e02"
                ),
                "\u767d\u57ce\u5e02" to listOf(
                    "\u6d2e\u5317\u533a",
                    "\u9547\u8d49\u53bf",
                    "\u901a\u6986\u53bf",
                    "\u6d2e\u5357\u5e02",
                    "\u5927\u5b89\u5e02"
                ),
                "\u5ef6\u8fb9\u671d\u9c9c\u65cf\u81ea\u6cbb\u5dde" to listOf(
                    "\u5ef6\u5409\u5e02",
                    "\u56fe\u4eec\u5e02",
                    "\u6566\u5316\u5e02",
                    "\u73f2\u6625\u5e02",
                    "\u9f99\u4e95\u5e02",
                    "\u548c\u9f99\u5e02",
                    "\u6c6a\u6e05\u53bf",
                    "\u5b89\u56fe\u53bf"
                )
            ),
            "\u9ed1\u9f99\u6c5f\u7701" to mapOf(
                "\u54c8\u5c14\u6ee8\u5e02" to listOf(
                    "\u9053\u91cc\u533a",
                    "\u5357\u5c97\u533a",
                    "\u9053\u5916\u533a",
                    "\u5e73\u623f\u533a",
                    "\u677e\u5317\u533a",
                    "\u9999\u574a\u533a",
                    "\u547c\u5170\u533a",
                    "\u963f\u57ce\u533a",
                    "\u53cc\u57ce\u533a",
                    "\u4f9d\u5170\u53bf",
                    "\u65b9\u6b63\u53bf",
                    "\u5bbe\u53bf",
                    "\u5df4\u5f66\u53bf",
                    "\u6728\u5170\u53bf",
                    "\u901a\u6cb3\u53bf",
                    "\u5ef6\u5bff\u53bf",
                    "\u5c1a\u5fd7\u5e02",
                    "\u4e94\u5e38\u5e02"
                ),
                "\u9f50\u9f50\u54c8\u5c14\u5e02" to listOf(
                    "\u9f99\u6c99\u533a",
                    "\u5efa\u534e\u533a",
                    "\u94c1\u950b\u533a",
                    "\u6602\u6602\u6eaa\u533a",
                    "\u5bcc\u62c9\u5c14\u57fa\u533a",
                    "\u78be\u5b50\u5c71\u533a",
                    "\u6885\u91cc\u65af\u8fbe\u65a1\u5c14\u65cf\u533a",
                    "\u9f99\u6c5f\u53bf",
                    "\u4f9d\u5b89\u53bf",
                    "\u6cf0\u6765\u53bf",
                    "\u7518\u5357\u53bf",
                    "\u5bcc\u88d5\u53bf",
                    "\u514b\u5c71\u53bf",
                    "\u514b\u4e1c\u53bf",
                    "\u62dc\u6cc9\u53bf",
                    "\u8bb7\u6cb3\u5e02"
                ),
                "\u9e21\u897f\u5e02" to listOf(
                    "\u9e21\u51a0\u533a",
                    "\u6052\u5c71\u533a",
                    "\u6ef4\u9053\u533a",
                    "\u68a8\u6811\u533a",
                    "\u57ce\u5b50\u6cb3\u533a",
                    "\u9ebb\u5c71\u533a",
                    "\u9e21\u4e1c\u53bf",
                    "\u864e\u6797\u5e02",
                    "\u5bc6\u5c71\u5e02"
                ),
                "\u9e64\u5c97\u5e02" to listOf(
                    "\u5411\u9633\u533a",
                    "\u5de5\u519c\u533a",
                    "\u5357\u5c71\u533a",
                    "\u5174\u5b89\u533a",
                    "\u4e1c\u5c71\u533a",
                    "\u5174\u5c71\u533a",
                    "\u841d\u5317\u53bf",
                    "\u7ee5\u6ee8\u53bf"
                ),
                "\u53cc\u9e2d\u5c71\u5e02" to listOf(
                    "\u5c16\u5c71\u533a",
                    "\u5cad\u4e1c\u533a",
                    "\u56db\u65b9\u53f0\u533a",
                    "\u5b9d\u5c71\u533a",
                    "\u96c6\u8d24\u53bf",
                    "\u53cb\u8c0a\u53bf",
                    "\u5b9d\u6e05\u53bf",
                    "\u9976\u6cb3\u53bf"
                ),
                "\u5927\u5e86\u5e02" to listOf(
                    "\u8428\u5c14\u56fe\u533a",
                    "\u9f99\u51e4\u533a",
                    "\u8ba9\u80e1\u8def\u533a",
                    "\u7ea2\u5c97\u533a",
                    "\u5927\u540c\u533a",
                    "\u8087\u5dde\u53bf",
                    "\u8087\u6e90\u53bf",
                    "\u6797\u7538\u53bf",
                    "\u675c\u5c14\u4f2f\u7279\u8499\u53e4\u65cf\u81ea\u6cbb\u53bf"
                ),
                "\u4f0a\u6625\u5e02" to listOf(
                    "\u4f0a\u7f8e\u533a",
                    "\u4e4c\u7fe0\u533a",
                    "\u53cb\u597d\u533a",
                    "\u91d1\u6797\u533a",
                    "\u6c64\u65fa\u53bf",
                    "\u4e30\u6797\u53bf",
                    "\u5927\u7b90\u5c71\u53bf",
                    "\u5357\u5c94\u53bf",
                    "\u5609\u836b\u53bf",
                    "\u94c1\u529b\u5e02"
                ),
                "\u4f73\u6728\u65af\u5e02" to listOf(
                    "\u5411\u9633\u533a",
                    "\u524d\u8fdb\u533a",
                    "\u4e1c\u98ce\u533a",
                    "\u90ca\u533a",
                    "\u6866\u5357\u53bf",
                    "\u6866\u5ddd\u53bf",
                    "\u6c64\u539f\u53bf",
                    "\u540c\u6c5f\u5e02",
                    "\u5bcc\u9526\u5e02",
                    "\u629a\u8fdc\u5e02"
                ),
                "\u4e03\u53f0\u6cb3\u5e02" to listOf(
                    "\u65b0\u5174\u533a",
                    "\u6843\u5c71\u533a",
                    "\u8304\u5b50\u6cb3\u533a",
                    "\u52c3\u5229\u53bf"
                ),
                "\u7261\u4e39\u6c5f\u5e02" to listOf(
                    "\u4e1c\u5b89\u533a",
                    "\u9633\u660e\u533a",
                    "\u7231\u6c11\u533a",
                    "\u897f\u5b89\u533a",
                    "\u6797\u53e3\u53bf",
                    "\u7ee5\u82ac\u6cb3\u5e02",
                    "\u6d77\u6797\u5e02",
                    "\u5b81\u5b89\u5e02",
                    "\u7a46\u68f1\u5e02",
                    "\u4e1c\u5b81\u5e02"
                ),
                "\u9ed1\u6cb3\u5e02" to listOf(
                    "\u7231\u8f89\u533a",
                    "\u900a\u514b\u53bf",
                    "\u5b59\u5434\u53bf",
                    "\u5317\u5b89\u5e02",
                    "\u4e94\u5927\u8fde\u6c60\u5e02",
                    "\u5ae9\u6c5f\u5e02"
                ),
                "\u7ee5\u5316\u5e02" to listOf(
                    "\u5317\u6797\u533a",
                    "\u671b\u594e\u53bf",
                    "\u5170\u897f\u53bf",
                    "\u9752\u5188\u53bf",
                    "\u5e86\u5b89\u53bf",
                    "\u660e\u6c34\u53bf",
                    "\u7ee5\u68f1\u53bf",
                    "\u5b89\u8fbe\u5e02",
                    "\u8087\u4e1c\u5e02",
                    "\u6d77\u4f26\u5e02"
                ),
                "\u5927\u5174\u5b89\u5cad\u5730\u533a" to listOf(
                    "\u6f20\u6cb3\u5e02",
                    "\u547c\u739b\u53bf",
                    "\u5854\u6cb3\u53bf"
                )
            ),
            "\u4e0a\u6d77\u5e02" to mapOf(
                "\u4e0a\u6d77\u5e02" to listOf(
                    "\u9ec4\u6d66\u533a",
                    "\u5f90\u6c47\u533a",
                    "\u957f\u5b81\u533a",
                    "\u9759\u5b89\u533a",
                    "\u666e\u9640\u533a",
                    "\u8679\u53e3\u533a",
                    "\u6768\u6d66\u533a",
                    "\u95f5\u884c\u533a",
                    "\u5b9d\u5c71\u533a",
                    "\u5609\u5b9a\u533a",
                    "\u6d66\u4e1c\u65b0\u533a",
                    "\u91d1\u5c71\u533a",
                    "\u677e\u6c5f\u533a",
                    "\u9752\u6d66\u533a",
                    "\u5949\u8d24\u533a",
                    "\u5d07\u660e\u533a"
                )
            ),
            "\u6c5f\u82cf\u7701" to mapOf(
                "\u5357\u4eac\u5e02" to listOf(
                    "\u7384\u6b66\u533a",
                    "\u79e6\u6dee\u533a",
                    "\u5efa\u90ba\u533a",
                    "\u9f13\u697c\u533a",
                    "\u6d66\u53e3\u533a",
                    "\u6816\u971e\u533a",
                    "\u96e8\u82b1\u53f0\u533a",
                    "\u6c5f\u5b81\u533a",
                    "\u516d\u5408\u533a",
                    "\u6ea7\u6c34\u533a",
                    "\u9ad8\u6df3\u533a"
                ),
                "\u65e0\u9521\u5e02" to listOf(
                    "\u9521\u5c71\u533a",
                    "\u60e0\u5c71\u533a",
                    "\u6ee8\u6e56\u533a",
                    "\u6881\u6eaa\u533a",
                    "\u65b0\u5434\u533a",
                    "\u6c5f\u9634\u5e02",
                    "\u5b9c\u5174\u5e02"
                ),
                "\u5f90\u5dde\u5e02" to listOf(
                    "\u9f13\u697c\u533a",
                    "\u4e91\u9f99\u533a",
                    "\u8d3e\u6c6a\u533a",
                    "\u6cc9\u5c71\u533a",
                    "\u94dc\u5c71\u533a",
                    "\u4e30\u53bf",
                    "\u6c9b\u53bf",
                    "\u7762\u5b81\u53bf",
                    "\u65b0\u6c82\u5e02",
                    "\u90b3\u5dde\u5e02"
                ),
                "\u5e38\u5dde\u5e02" to listOf(
                    "\u5929\u5b81\u533a",
                    "\u949f\u697c\u533a",
                    "\u65b0\u5317\u533a",
                    "\u6b66\u8fdb\u533a",
                    "\u91d1\u575b\u533a",
                    "\u6ea7\u9633\u5e02"
                ),
                "\u82cf\u5dde\u5e02" to listOf(
                    "\u864e\u4e18\u533a",
                    "\u5434\u4e2d\u533a",
                    "\u76f8\u57ce\u533a",
                    "\u59d1\u82cf\u533a",
                    "\u5434\u6c5f\u533a",
                    "\u5e38\u719f\u5e02",
                    "\u5f20\u5bb6\u6e2f\u5e02",
                    "\u6606\u5c71\u5e02",
                    "\u592a\u4ed3\u5e02"
                ),
                "\u5357\u901a\u5e02" to listOf(
                    "\u5d07\u5ddd\u533a",
                    "\u901a\u5dde\u533a",
                    "\u6d77\u95e8\u533a",
                    "\u5982\u4e1c\u53bf",
                    "\u542f\u4e1c\u5e02",
                    "\u5982\u768b\u5e02",
                    "\u6d77\u5b89\u5e02"
                ),
                "\u8fde\u4e91\u6e2f\u5e02" to listOf(
                    "\u8fde\u4e91\u533a",
                    "\u6d77\u5dde\u533a",
                    "\u8d63\u6986\u533a",
                    "\u4e1c\u6d77\u53bf",
                    "\u704c\u4e91\u53bf",
                    "\u704c\u5357\u53bf"
                ),
                "\u6dee\u5b89\u5e02" to listOf(
                    "\u6dee\u5b89\u533a",
                    "\u6dee\u9634\u533a",
                    "\u6e05\u6c5f\u6d66\u533a",
                    "\u6d2a\u6cfd\u533a",
                    "\u6d9f\u6c34\u53bf",
                    "\u76f1\u7719\u53bf",
                    "\u91d1\u6e56\u53bf"
                ),
                "\u76d0\u57ce\u5e02" to listOf(
                    "\u4ead\u6e56\u533a",
                    "\u76d0\u90fd\u533a",
                    "\u5927\u4e30\u533a",
                    "\u54cd\u6c34\u53bf",
                    "\u6ee8\u6d77\u53bf",
                    "\u961c\u5b81\u53bf",
                    "\u5c04\u9633\u53bf",
                    "\u5efa\u6e56\u53bf",
                    "\u4e1c\u53f0\u5e02"
                ),
                "\u626c\u5dde\u5e02" to listOf(
                    "\u5e7f\u9675\u533a",
                    "\u9097\u6c5f\u533a",
                    "\u6c5f\u90fd\u533a",
                    "\u5b9d\u5e94\u53bf",
                    "\u4eea\u5f81\u5e02",
                    "\u9ad8\u90ae\u5e02"
                ),
                "\u9547\u6c5f\u5e02" to listOf(
                    "\u4eac\u53e3\u533a",
                    "\u6da6\u5dde\u533a",
                    "\u4e39\u5f92\u533a",
                    "\u4e39\u9633\u5e02",
                    "\u626c\u4e2d\u5e02",
                    "\u53e5\u5bb9\u5e02"
                ),
                "\u6cf0\u5dde\u5e02" to listOf(
                    "\u6d77\u9675\u533a",
                    "\u9ad8\u6e2f\u533a",
                    "\u59dc\u5830\u533a",
                    "\u5174\u5316\u5e02",
                    "\u9756\u6c5f\u5e02",
                    "\u6cf0\u5174\u5e02"
                ),
                "\u5bbf\u8fc1\u5e02" to listOf(
                    "\u5bbf\u57ce\u533a",
                    "\u5bbf\u8c6b\u533a",
                    "\u6cad\u9633\u53bf",
                    "\u6cd7\u9633\u53bf",
                    "\u6cd7\u6d2a\u53bf"
                )
            ),
            "\u6d59\u6c5f\u7701" to mapOf(
                "\u676d\u5dde\u5e02" to listOf(
                    "\u4e0a\u57ce\u533a",
                    "\u62f1\u5885\u533a",
                    "\u897f\u6e56\u533a",
                    "\u6ee8\u6c5f\u533a",
                    "\u8427\u5c71\u533a",
                    "\u4f59\u676d\u533a",
                    "\u5bcc\u9633\u533a",
                    "\u4e34\u5b89\u533a",
                    "\u4e34\u5e73\u533a",
                    "\u94b1\u5858\u533a",
                    "\u6850\u5e90\u53bf",
                    "\u6df3\u5b89\u53bf",
                    "\u5efa\u5fb7\u5e02"
                ),
                "\u5b81\u6ce2\u5e02" to listOf(
                    "\u6d77\u66d9\u533a",
                    "\u6c5f\u5317\u533a",
                    "\u5317\u4ed1\u533a",
                    "\u9547\u6d77\u533a",
                    "\u911e\u5dde\u533a",
                    "\u5949\u5316\u533a",
                    "\u8c61\u5c71\u53bf",
                    "\u5b81\u6d77\u53bf",
                    "\u4f59\u59da\u5e02",
                    "\u6148\u6eaa\u5e02"
                ),
                "\u6e29\u5dde\u5e02" to listOf(
                    "\u9e7f\u57ce\u533a",
                    "\u9f99\u6e7e\u533a",
                    "\u74ef\u6d77\u533a",
                    "\u6d1e\u5934\u533a",
                    "\u6c38\u5609\u53bf",
                    "\u5e73\u9633\u53bf",
                    "\u82cd\u5357\u53bf",
                    "\u6587\u6210\u53bf",
                    "\u6cf0\u987a\u53bf",
                    "\u745e\u5b89\u5e02",
                    "\u4e50\u6e05\u5e02",
                    "\u9f99\u6e2f\u5e02"
                ),
                "\u5609\u5174\u5e02" to listOf(
                    "\u5357\u6e56\u533a",
                    "\u79c0\u6d32\u533a",
                    "\u5609\u5584\u53bf",
                    "\u6d77\u76d0\u53bf",
                    "\u6d77\u5b81\u5e02",
                    "\u5e73\u6e56\u5e02",
                    "\u6850\u4e61\u5e02"
                ),
                "\u6e56\u5dde\u5e02" to listOf(
                    "\u5434\u5174\u533a",
                    "\u5357\u6d54\u533a",
                    "\u5fb7\u6e05\u53bf",
                    "\u957f\u5174\u53bf",
                    "\u5b89\u5409\u53bf"
                ),
                "\u7ecd\u5174\u5e02" to listOf(
                    "\u8d8a\u57ce\u533a",
                    "\u67ef\u6865\u533a",
                    "\u4e0a\u865e\u533a",
                    "\u65b0\u660c\u53bf",
                    "\u8bf8\u66a8\u5e02",
                    "\u5d4a\u5dde\u5e02"
                ),
                "\u91d1\u534e\u5e02" to listOf(
                    "\u5a7a\u57ce\u533a",
                    "\u91d1\u4e1c\u533a",
                    "\u6b66\u4e49\u53bf",
                    "\u6d66\u6c5f\u53bf",
                    "\u78d0\u5b89\u53bf",
                    "\u5170\u6eaa\u5e02",
                    "\u4e49\u4e4c\u5e02",
                    "\u4e1c\u9633\u5e02",
                    "\u6c38\u5eb7\u5e02"
                ),
                "\u8862\u5dde\u5e02" to listOf(
                    "\u67ef\u57ce\u533a",
                    "\u8862\u6c5f\u533a",
                    "\u5e38\u5c71\u53bf",
                    "\u5f00\u5316\u53bf",
                    "\u9f99\u6e38\u53bf",
                    "\u6c5f\u5c71\u5e02"
                ),
                "\u821f\u5c71\u5e02" to listOf(
                    "\u5b9a\u6d77\u533a",
                    "\u666e\u9640\u533a",
                    "\u5cb1\u5c71\u53bf",
                    "\u5d4a\u6cd7\u53bf"
                ),
                "\u53f0\u5dde\u5e02" to listOf(
                    "\u6912\u6c5f\u533a",
                    "\u9ec4\u5ca9\u533a",
                    "\u8def\u6865\u533a",
                    "\u4e09\u95e8\u53bf",
                    "\u5929\u53f0\u53bf",
                    "\u4ed9\u5c45\u53bf",
                    "\u6e29\u5cad\u5e02",
                    "\u4e34\u6d77\u5e02",
                    "\u7389\u73af\u5e02"
                ),
                "\u4e3d\u6c34\u5e02" to listOf(
                    "\u83b2\u90fd\u533a",
                    "\u9752\u7530\u53bf",
                    "\u7f19\u4e91\u53bf",
                    "\u9042\u660c\u53bf",
                    "\u677e\u9633\u53bf",
                    "\u4e91\u548c\u53bf",
                    "\u5e86\u5143\u53bf",
                    "\u666f\u5b81\u7572\u65cf\u81ea\u6cbb\u53bf",
                    "\u9f99\u6cc9\u5e02"
                )
            ),
            "\u5b89\u5fbd\u7701" to mapOf(
                "\u5408\u80a5\u5e02" to listOf(
                    "\u7476\u6d77\u533a",
                    "\u5e90\u9633\u533a",
                    "\u8700\u5c71\u533a",
                    "\u5305\u6cb3\u533a",
                    "\u957f\u4e30\u53bf",
                    "\u80a5\u4e1c\u53bf",
                    "\u80a5\u897f\u53bf",
                    "\u5e90\u6c5f\u53bf",
                    "\u5de2\u6e56\u5e02"
                ),
                "\u829c\u6e56\u5e02" to listOf(
                    "\u955c\u6e56\u533a",
                    "\u9e20\u6c5f\u533a",
                    "\u5f0b\u6c5f\u533a",
                    "\u6e7e\u6c9a\u533a",
                    "\u7e41\u660c\u533a",
                    "\u5357\u9675\u53bf",
                    "\u65e0\u4e3a\u5e02"
                ),
                "\u868c\u57e0\u5e02" to listOf(
                    "\u9f99\u5b50\u6e56\u533a",
                    "\u868c\u5c71\u533a",
                    "\u79b9\u4f1a\u533a",
                    "\u6dee\u4e0a\u533a",
                    "\u6000\u8fdc\u53bf",
                    "\u4e94\u6cb3\u53bf",
                    "\u56fa\u9547\u53bf"
                ),
                "\u6dee\u5357\u5e02" to listOf(
                    "\u5927\u901a\u533a",
                    "\u7530\u5bb6\u5eb5\u533a",
                    "\u8c22\u5bb6\u96c6\u533a",
                    "\u516b\u516c\u5c71\u533a",
                    "\u6f58\u96c6\u533a",
                    "\u51e4\u53f0\u53bf",
                    "\u5bff\u53bf"
                ),
                "\u9a6c\u978d\u5c71\u5e02" to listOf(
                    "\u82b1\u5c71\u533a",
                    "\u96e8\u5c71\u533a",
                    "\u535a\u671b\u533a",
                    "\u5f53\u6d82\u53bf",
                    "\u542b\u5c71\u53bf",
                    "\u548c\u53bf"
                ),
                "\u6dee\u5317\u5e02" to listOf(
                    "\u675c\u96c6\u533a",
                    "\u76f8\u5c71\u533a",
                    "\u70c8\u5c71\u533a",
                    "\u6fc9\u6eaa\u53bf"
                ),
                "\u94dc\u9675\u5e02" to listOf(
                    "\u94dc\u5b98\u533a",
                    "\u4e49\u5b89\u533a",
                    "\u90ca\u533a",
                    "\u679e\u9633\u53bf"
                ),
                "\u5b89\u5e86\u5e02" to listOf(
                    "\u8fce\u6c5f\u533a",
                    "\u5927\u89c2\u533a",
                    "\u5b9c\u79c0\u533a",
                    "\u6000\u5b81\u53bf",
                    "\u592a\u6e56\u53bf",
                    "\u5bbf\u677e\u53bf",
                    "\u671b\u6c5f\u53bf",
                    "\u5cb3\u897f\u53bf",
                    "\u6850\u57ce\u5e02",
                    "\u6f5c\u5c71\u5e02"
                ),
                "\u9ec4\u5c71\u5e02" to listOf(
                    "\u5c6f\u6eaa\u533a",
                    "\u9ec4\u5c71\u533a",
                    "\u5fbd\u5dde\u533a",
                    "\u6b59\u53bf",
                    "\u4f11\u5b81\u53bf",
                    "\u9edf\u53bf",
                    "\u7941\u95e8\u53bf"
                ),
                "\u6ec1\u5dde\u5e02" to listOf(
                    "\u7405\u740a\u533a",
                    "\u5357\u8c2f\u533a",
                    "\u6765\u5b89\u53bf",
                    "\u5168\u6912\u53bf",
                    "\u5b9a\u8fdc\u53bf",
                    "\u51e4\u9633\u53bf",
                    "\u5929\u957f\u5e02",
                    "\u660e\u5149\u5e02"
                ),
                "\u961c\u9633\u5e02" to listOf(
                    "\u988d\u5dde\u533a",
                    "\u988d\u4e1c\u533a",
                    "\u988d\u6cc9\u533a",
                    "\u4e34\u6cc9\u53bf",
                    "\u592a\u548c\u53bf",
                    "\u961c\u5357\u53bf",
                    "\u988d\u4e0a\u53bf",
                    "\u754c\u9996\u5e02"
                ),
                "\u5bbf\u5dde\u5e02" to listOf(
                    "\u57c7\u6865\u533a",
                    "\u7800\u5c71\u53bf",
                    "\u8427\u53bf",
                    "\u7075\u74a7\u53bf",
                    "\u6cd7\u53bf"
                ),
                "\u516d\u5b89\u5e02" to listOf(
                    "\u91d1\u5b89\u533a",
                    "\u88d5\u5b89\u533a",
                    "\u53f6\u96c6\u533a",
                    "\u970d\u90b1\u53bf",
                    "\u8212\u57ce\u53bf",
                    "\u91d1\u5be8\u53bf",
                    "\u970d\u5c71\u53bf"
                ),
                "\u4eb3\u5dde\u5e02" to listOf(
                    "\u8c2f\u57ce\u533a",
                    "\u6da1\u9633\u53bf",
                    "\u8499\u57ce\u53bf",
                    "\u5229\u8f9b\u53bf"
                ),
                "\u6c60\u5dde\u5e02" to listOf(
                    "\u8d35\u6c60\u533a",
                    "\u4e1c\u81f3\u53bf",
                    "\u77f3\u53f0\u53bf",
                    "\u9752\u9633\u53bf"
                ),
                "\u5ba3\u57ce\u5e02" to listOf(
                    "\u5ba3\u5dde\u533a",
                    "\u90ce\u6eaa\u53bf",
                    "\u6cfe\u53bf",
                    "\u7ee9\u6eaa\u53bf",
                    "\u65cc\u5fb7\u53bf",
                    "\u5b81\u56fd\u5e02",
                    "\u5e7f\u5fb7\u5e02"
                )
            ),
            "\u798f\u5efa\u7701" to mapOf(
                "\u798f\u5dde\u5e02" to listOf(
                    "\u9f13\u697c\u533a",
                    "\u53f0\u6c5f\u533a",
                    "\u4ed3\u5c71\u533a",
                    "\u9a6c\u5c3e\u533a",
                    "\u664b\u5b89\u533a",
                    "\u957f\u4e50\u533a",
                    "\u95fd\u4faf\u53bf",
                    "\u8fde\u6c5f\u53bf",
                    "\u7f57\u6e90\u53bf",
                    "\u95fd\u6e05\u53bf",
                    "\u6c38\u6cf0\u53bf",
                    "\u798f\u6e05\u5e02",
                    "\u5e73\u6f6d\u53bf"
                ),
                "\u53a6\u95e8\u5e02" to listOf(
                    "\u601d\u660e\u533a",
                    "\u6d77\u6ca7\u533a",
                    "\u6e56\u91cc\u533a",
                    "\u96c6\u7f8e\u533a",
                    "\u540c\u5b89\u533a",
                    "\u7fd4\u5b89\u533a"
                ),
                "\u8386\u7530\u5e02" to listOf(
                    "\u57ce\u53a2\u533a",
                    "\u6db5\u6c5f\u533a",
                    "\u8354\u57ce\u533a",
                    "\u79c0\u5c7f\u533a",
                    "\u4ed9\u6e38\u53bf"
                ),
                "\u4e09\u660e\u5e02" to listOf(
                    "\u4e09\u5143\u533a",
                    "\u6c99\u53bf\u533a",
                    "\u660e\u6eaa\u53bf",
                    "\u6e05\u6d41\u53bf",
                    "\u5b81\u5316\u53bf",
                    "\u5927\u7530\u53bf",
                    "\u5c24\u6eaa\u53bf",
                    "\u5c06\u4e50\u53bf",
                    "\u6cf0\u5b81\u53bf",
                    "\u5efa\u5b81\u53bf",
                    "\u6c38\u5b89\u5e02"
                ),
                "\u6cc9\u5dde\u5e02" to listOf(
                    "\u9ca4\u57ce\u533a",
                    "\u4e30\u6cfd\u533a",
                    "\u6d1b\u6c5f\u533a",
                    "\u6cc9\u6e2f\u533a",
                    "\u60e0\u5b89\u53bf",
                    "\u5b89\u6eaa\u53bf",
                    "\u6c38\u6625\u53bf",
                    "\u5fb7\u5316\u53bf",
                    "\u91d1\u95e8\u53bf",
                    "\u77f3\u72ee\u5e02",
                    "\u664b\u6c5f\u5e02",
                    "\u5357\u5b89\u5e02"
                ),
                "\u6f33\u5dde\u5e02" to listOf(
                    "\u8297\u57ce\u533a",
                    "\u9f99\u6587\u533a",
                    "\u9f99\u6d77\u533a",
                    "\u957f\u6cf0\u533a",
                    "\u4e91\u9704\u53bf",
                    "\u6f33\u6d66\u53bf",
                    "\u8bcf\u5b89\u53bf",
                    "\u4e1c\u5c71\u53bf",
                    "\u5357\u9756\u53bf",
                    "\u5e73\u548c\u53bf",
                    "\u534e\u5b89\u53bf"
                ),
                "\u5357\u5e73\u5e02" to listOf(
                    "\u5ef6\u5e73\u533a",
                    "\u5efa\u9633\u533a",
                    "\u987a\u660c\u53bf",
                    "\u6d66\u57ce\u53bf",
                    "\u5149\u6cfd\u53bf",
                    "\u677e\u6eaa\u53bf",
                    "\u653f\u548c\u53bf",
                    "\u90b5\u6b66\u5e02",
                    "\u6b66\u5937\u5c71\u5e02",
                    "\u5efa\u74ef\u5e02"
                ),
                "\u9f99\u5ca9\u5e02" to listOf(
                    "\u65b0\u7f57\u533a",
                    "\u6c38\u5b9a\u533a",
                    "\u957f\u6c40\u53bf",
                    "\u4e0a\u676d\u53bf",
                    "\u6b66\u5e73\u53bf",
                    "\u8fde\u57ce\u53bf",
                    "\u6f33\u5e73\u5e02"
                ),
                "\u5b81\u5fb7\u5e02" to listOf(
                    "\u8549\u57ce\u533a",
                    "\u971e\u6d66\u53bf",
                    "\u53e4\u7530\u53bf",
                    "\u5c4f\u5357\u53bf",
                    "\u5bff\u5b81\u53bf",
                    "\u5468\u5b81\u53bf",
                    "\u67d8\u8363\u53bf",
                    "\u798f\u5b89\u5e02",
                    "\u798f\u9f0e\u5e02"
                )
            ),
            "\u6c5f\u897f\u7701" to mapOf(
                "\u5357\u660c\u5e02" to listOf(
                    "\u4e1c\u6e56\u533a",
                    "\u897f\u6e56\u533a",
                    "\u9752\u4e91\u8c31\u533a",
                    "\u9752\u5c71\u6e56\u533a",
                    "\u65b0\u5efa\u533a",
                    "\u7ea2\u8c37\u6ee9\u533a",
                    "\u5357\u660c\u53bf",
                    "\u5b89\u4e49\u53bf",
                    "\u8fdb\u8d24\u53bf"
                ),
                "\u666f\u5fb7\u9547\u5e02" to listOf(
                    "\u660c\u6c5f\u533a",
                    "\u73e0\u5c71\u533a",
                    "\u6d6e\u6881\u53bf",
                    "\u4e50\u5e73\u5e02"
                ),
                "\u840d\u4e61\u5e02" to listOf(
                    "\u5b89\u6e90\u533a",
                    "\u6e58\u4e1c\u533a",
                    "\u83b2\u82b1\u53bf",
                    "\u4e0a\u6817\u53bf",
                    "\u82a6\u6eaa\u53bf"
                ),
                "\u4e5d\u6c5f\u5e02" to listOf(
                    "\u6fc2\u6eaa\u533a",
                    "\u6d54\u9633\u533a",
                    "\u67f4\u6851\u533a",
                    "\u6b66\u5b81\u53bf",
                    "\u4fee\u6c34\u53bf",
                    "\u6c38\u4fee\u53bf",
                    "\u5fb7\u5b89\u53bf",
                    "\u90fd\u660c\u53bf",
                    "\u6e56\u53e3\u53bf",
                    "\u5f6d\u6cfd\u53bf",
                    "\u745e\u660c\u5e02",
                    "\u5171\u9752\u57ce\u5e02",
                    "\u5e90\u5c71\u5e02"
                ),
                "\u65b0\u4f59\u5e02" to listOf(
                    "\u6e1d\u6c34\u533a",
                    "\u5206\u5b9c\u53bf"
                ),
                "\u9e70\u6f6d\u5e02" to listOf(
                    "\u6708\u6e56\u533a",
                    "\u4f59\u6c5f\u533a",
                    "\u8d35\u6eaa\u5e02"
                ),
                "\u8d63\u5dde\u5e02" to listOf(
                    "\u7ae0\u8d21\u533a",
                    "\u5357\u5eb7\u533a",
                    "\u8d63\u53bf\u533a",
                    "\u4fe1\u4e30\u53bf",
                    "\u5927\u4f59\u53bf",
                    "\u4e0a\u72b9\u53bf",
                    "\u5d07\u4e49\u53bf",
                    "\u5b89\u8fdc\u53bf",
                    "\u5b9a\u5357\u53bf",
                    "\u5168\u5357\u53bf",
                    "\u5b81\u90fd\u53bf",
                    "\u4e8e\u90fd\u53bf",
                    "\u5174\u56fd\u53bf",
                    "\u4f1a\u660c\u53bf",
                    "\u5bfb\u4e4c\u53bf",
                    "\u77f3\u57ce\u53bf",
                    "\u745e\u91d1\u5e02",
                    "\u9f99\u5357\u5e02"
                ),
                "\u5409\u5b89\u5e02" to listOf(
                    "\u5409\u5dde\u533a",
                    "\u9752\u539f\u533a",
                    "\u5409\u5b89\u53bf",
                    "\u5409\u6c34\u53bf",
                    "\u5ce1\u6c5f\u53bf",
                    "\u65b0\u5e72\u53bf",
                    "\u6c38\u4e30\u53bf",
                    "\u6cf0\u548c\u53bf",
                    "\u9042\u5ddd\u53bf",
                    "\u4e07\u5b89\u53bf",
                    "\u5b89\u798f\u53bf",
                    "\u6c38\u65b0\u53bf",
                    "\u4e95\u5188\u5c71\u5e02"
                ),
                "\u5b9c\u6625\u5e02" to listOf(
                    "\u8881\u5dde\u533a",
                    "\u5949\u65b0\u53bf",
                    "\u4e07\u8f7d\u53bf",
                    "\u4e0a\u9ad8\u53bf",
                    "\u5b9c\u4e30\u53bf",
                    "\u9756\u5b89\u53bf",
                    "\u94dc\u9f13\u53bf",
                    "\u4e30\u57ce\u5e02",
                    "\u6a1f\u6811\u5e02",
                    "\u9ad8\u5b89\u5e02"
                ),
                "\u629a\u5dde\u5e02" to listOf(
                    "\u4e34\u5ddd\u533a",
                    "\u4e1c\u4e61\u533a",
                    "\u5357\u57ce\u53bf",
                    "\u9ece\u5ddd\u53bf",
                    "\u5357\u4e30\u53bf",
                    "\u5d07\u4ec1\u53bf",
                    "\u4e50\u5b89\u53bf",
                    "\u5b9c\u9ec4\u53bf",
                    "\u91d1\u6eaa\u53bf",
                    "\u8d44\u6eaa\u53bf",
                    "\u5e7f\u660c\u53bf"
                ),
                "\u4e0a\u9976\u5e02" to listOf(
                    "\u4fe1\u5dde\u533a",
                    "\u5e7f\u4e30\u533a",
                    "\u5e7f\u4fe1\u533a",
                    "\u7389\u5c71\u53bf",
                    "\u94c5\u5c71\u53bf",
                    "\u6a2a\u5cf0\u53bf",
                    "\u5f0b\u9633\u53bf",
                    "\u4f59\u5e72\u53bf",
                    "\u9131\u9633\u53bf",
                    "\u4e07\u5e74\u53bf",
                    "\u5a7a\u6e90\u53bf",
                    "\u5fb7\u5174\u5e02"
                )
            ),
            "\u5c71\u4e1c\u7701" to mapOf(
                "\u6d4e\u5357\u5e02" to listOf(
                    "\u5386\u4e0b\u533a",
                    "\u5e02\u4e2d\u533a",
                    "\u69d0\u836b\u533a",
                    "\u5929\u6865\u533a",
                    "\u5386\u57ce\u533a",
                    "\u957f\u6e05\u533a",
                    "\u7ae0\u4e18\u533a",
                    "\u6d4e\u9633\u533a",
                    "\u83b1\u829c\u533a",
                    "\u94a2\u57ce\u533a",
                    "\u5e73\u9634\u53bf",
                    "\u5546\u6cb3\u53bf"
                ),
                "\u9752\u5c9b\u5e02" to listOf(
                    "\u5e02\u5357\u533a",
                    "\u5e02\u5317\u533a",
                    "\u9ec4\u5c9b\u533a",
                    "\u5d02\u5c71\u533a",
                    "\u674e\u6ca7\u533a",
                    "\u57ce\u9633\u533a",
                    "\u5373\u58a8\u533a",
                    "\u80f6\u5dde\u5e02",
                    "\u5e73\u5ea6\u5e02",
                    "\u83b1\u897f\u5e02"
                ),
                "\u6dc4\u535a\u5e02" to listOf(
                    "\u6dc4\u5ddd\u533a",
                    "\u5f20\u5e97\u533a",
                    "\u535a\u5c71\u533a",
                    "\u4e34\u6dc4\u533a",
                    "\u5468\u6751\u533a",
                    "\u6853\u53f0\u53bf",
                    "\u9ad8\u9752\u53bf",
                    "\u6c82\u6e90\u53bf"
                ),
                "\u67a3\u5e84\u5e02" to listOf(
                    "\u5e02\u4e2d\u533a",
                    "\u859b\u57ce\u533a",
                    "\u5cc4\u57ce\u533a",
                    "\u53f0\u513f\u5e84\u533a",
                    "\u5c71\u4ead\u533a",
                    "\u6ed5\u5dde\u5e02"
                ),
                "\u4e1c\u8425\u5e02" to listOf(
                    "\u4e1c\u8425\u533a",
                    "\u6cb3\u53e3\u533a",
                    "\u57a6\u5229\u533a",
                    "\u5229\u6d25\u53bf",
                    "\u5e7f\u9976\u53bf"
                ),
                "\u70df\u53f0\u5e02" to listOf(
                    "\u829d\u7f58\u533a",
                    "\u798f\u5c71\u533a",
                    "\u725f\u5e73\u533a",
                    "\u83b1\u5c71\u533a",
                    "\u84ec\u83b1\u533a",
                    "\u9f99\u53e3\u5e02",
                    "\u83b1\u9633\u5e02",
                    "\u83b1\u5dde\u5e02",
                    "\u62db\u8fdc\u5e02",
                    "\u6816\u971e\u5e02",
                    "\u6d77\u9633\u5e02"
                ),
                "\u6f4d\u574a\u5e02" to listOf(
                    "\u6f4d\u57ce\u533a",
                    "\u5bd2\u4ead\u533a",
                    "\u574a\u5b50\u533a",
                    "\u594e\u6587\u533a",
                    "\u4e34\u6710\u53bf",
                    "\u660c\u4e50\u53bf",
                    "\u9752\u5dde\u5e02",
                    "\u8bf8\u57ce\u5e02",
                    "\u5bff\u5149\u5e02",
                    "\u5b89\u4e18\u5e02",
                    "\u9ad8\u5bc6\u5e02",
                    "\u660c\u9091\u5e02"
                ),
                "\u6d4e\u5b81\u5e02" to listOf(
                    "\u4efb\u57ce\u533a",
                    "\u5156\u5dde\u533a",
                    "\u5fae\u5c71\u53bf",
                    "\u9c7c\u53f0\u53bf",
                    "\u91d1\u4e61\u53bf",
                    "\u5609\u7965\u53bf",
                    "\u6c76\u4e0a\u53bf",
                    "\u6cd7\u6c34\u53bf",
                    "\u6881\u5c71\u53bf",
                    "\u66f2\u961c\u5e02",
                    "\u90b9\u57ce\u5e02"
                ),
                "\u6cf0\u5b89\u5e02" to listOf(
                    "\u6cf0\u5c71\u533a",
                    "\u5cb1\u5cb3\u533a",
                    "\u5b81\u9633\u53bf",
                    "\u4e1c\u5e73\u53bf",
                    "\u65b0\u6cf0\u5e02",
                    "\u80a5\u57ce\u5e02"
                ),
                "\u5a01\u6d77\u5e02" to listOf(
                    "\u73af\u7fe0\u533a",
                    "\u6587\u767b\u533a",
                    "\u8363\u6210\u5e02",
                    "\u4e73\u5c71\u5e02"
                ),
                "\u65e5\u7167\u5e02" to listOf(
                    "\u4e1c\u6e2f\u533a",
                    "\u5c9a\u5c71\u533a",
                    "\u4e94\u83b2\u53bf",
                    "\u8392\u53bf"
                ),
                "\u4e34\u6c82\u5e02" to listOf(
                    "\u5170\u5c71\u533a",
                    "\u7f57\u5e84\u533a",
                    "\u6cb3\u4e1c\u533a",
                    "\u6c82\u5357\u53bf",
                    "\u90ef\u57ce\u53bf",
                    "\u6c82\u6c34\u53bf",
                    "\u5170\u9675\u53bf",
                    "\u8d39\u53bf",
                    "\u5e73\u9091\u53bf",
                    "\u8392\u5357\u53bf",
                    "\u8499\u9634\u53bf",
                    "\u4e34\u6cad\u53bf"
                ),
                "\u5fb7\u5dde\u5e02" to listOf(
                    "\u5fb7\u57ce\u533a",
                    "\u9675\u57ce\u533a",
                    "\u5b81\u6d25\u53bf",
                    "\u5e86\u4e91\u53bf",
                    "\u4e34\u9091\u53bf",
                    "\u9f50\u6cb3\u53bf",
                    "\u5e73\u539f\u53bf",
                    "\u590f\u6d25\u53bf",
                    "\u6b66\u57ce\u53bf",
                    "\u4e50\u9675\u5e02",
                    "\u79b9\u57ce\u5e02"
                ),
                "\u804a\u57ce\u5e02" to listOf(
                    "\u4e1c\u660c\u5e9c\u533a",
                    "\u830c\u5e73\u533a",
                    "\u9633\u8c37\u53bf",
                    "\u8398\u53bf",
                    "\u4e1c\u963f\u53bf",
                    "\u51a0\u53bf",
                    "\u9ad8\u5510\u53bf",
                    "\u4e34\u6e05\u5e02"
                ),
                "\u6ee8\u5dde\u5e02" to listOf(
                    "\u6ee8\u57ce\u533a",
                    "\u6cbe\u5316\u533a",
                    "\u60e0\u6c11\u53bf",
                    "\u9633\u4fe1\u53bf",
                    "\u65e0\u68e3\u53bf",
                    "\u535a\u5174\u53bf",
                    "\u90b9\u5e73\u5e02"
                ),
                "\u83cf\u6cfd\u5e02" to listOf(
                    "\u7261\u4e39\u533a",
                    "\u5b9a\u9676\u533a",
                    "\u66f9\u53bf",
                    "\u5355\u53bf",
                    "\u6210\u6b66\u53bf",
                    "\u5de8\u91ce\u53bf",
                    "\u90d3\u57ce\u53bf",
                    "\u9104\u57ce\u53bf",
                    "\u4e1c\u660e\u53bf"
                )
            ),
            "\u6cb3\u5357\u7701" to mapOf(
                "\u90d1\u5dde\u5e02" to listOf(
                    "\u4e2d\u539f\u533a",
                    "\u4e8c\u4e03\u533a",
                    "\u7ba1\u57ce\u56de\u65cf\u533a",
                    "\u91d1\u6c34\u533a",
                    "\u4e0a\u8857\u533a",
                    "\u60e0\u6d4e\u533a",
                    "\u4e2d\u725f\u53bf",
                    "\u5de9\u4e49\u5e02",
                    "\u8365\u9633\u5e02",
                    "\u65b0\u5bc6\u5e02",
                    "\u65b0\u90d1\u5e02",
                    "\u767b\u5c01\u5e02"
                ),
                "\u5f00\u5c01\u5e02" to listOf(
                    "\u9f99\u4ead\u533a",
                    "\u987a\u6cb3\u56de\u65cf\u533a",
                    "\u9f13\u697c\u533a",
                    "\u79b9\u738b\u53f0\u533a",
                    "\u7965\u7b26\u533a",
                    "\u675e\u53bf",
                    "\u901a\u8bb8\u53bf",
                    "\u5c09\u6c0f\u53bf",
                    "\u5170\u8003\u53bf"
                ),
                "\u6d1b\u9633\u5e02" to listOf(
                    "\u8001\u57ce\u533a",
                    "\u897f\u5de5\u533a",
                    "\u700d\u6cb3\u56de\u65cf\u533a",
                    "\u6da7\u897f\u533a",
                    "\u5043\u5e08\u533a",
                    "\u5b5f\u6d25\u533a",
                    "\u6d1b\u9f99\u533a",
                    "\u65b0\u5b89\u53bf",
                    "\u683e\u5ddd\u53bf",
                    "\u5d69\u53bf",
                    "\u6c5d\u9633\u53bf",
                    "\u5b9c\u9633\u53bf",
                    "\u6d1b\u5b81\u53bf",
                    "\u4f0a\u5ddd\u53bf"
                ),
                "\u5e73\u9876\u5c71\u5e02" to listOf(
                    "\u65b0\u534e\u533a",
                    "\u536b\u4e1c\u533a",
                    "\u77f3\u9f99\u533a",
                    "\u6e5b\u6cb3\u533a",
                    "\u5b9d\u4e30\u53bf",
                    "\u53f6\u53bf",
                    "\u9c81\u5c71\u53bf",
                    "\u90cf\u53bf",
                    "\u821e\u94a2\u5e02",
                    "\u6c5d\u5dde\u5e02"
                ),
                "\u5b89\u9633\u5e02" to listOf(
                    "\u6587\u5cf0\u533a",
                    "\u5317\u5173\u533a",
                    "\u6bb7\u90fd\u533a",
                    "\u9f99\u5b89\u533a",
                    "\u5b89\u9633\u53bf",
                    "\u6c64\u9634\u53bf",
                    "\u6ed1\u53bf",
                    "\u5185\u9ec4\u53bf",
                    "\u6797\u5dde\u5e02"
                ),
                "\u9e64\u58c1\u5e02" to listOf(
                    "\u9e64\u5c71\u533a",
                    "\u5c71\u57ce\u533a",
                    "\u6dc7\u6ee8\u533a",
                    "\u6d5a\u53bf",
                    "\u6dc7\u53bf"
                ),
                "\u65b0\u4e61\u5e02" to listOf(
                    "\u7ea2\u65d7\u533a",
                    "\u536b\u6ee8\u533a",
                    "\u51e4\u6cc9\u533a",
                    "\u7267\u91ce\u533a",
                    "\u65b0\u4e61\u53bf",
                    "\u83b7\u5609\u53bf",
                    "\u539f\u9633\u53bf",
                    "\u5ef6\u6d25\u53bf",
                    "\u5c01\u4e18\u53bf",
                    "\u957f\u57a3\u5e02",
                    "\u536b\u8f89\u5e02",
                    "\u8f89\u53bf\u5e02"
                ),
                "\u7126\u4f5c\u5e02" to listOf(
                    "\u89e3\u653e\u533a",
                    "\u4e2d\u7ad9\u533a",
                    "\u9a6c\u6751\u533a",
                    "\u5c71\u9633\u533a",
                    "\u4fee\u6b66\u53bf",
                    "\u535a\u7231\u53bf",
                    "\u6b66\u965f\u53bf",
                    "\u6e29\u53bf",
                    "\u6c81\u9633\u5e02",
                    "\u5b5f\u5dde\u5e02"
                ),
                "\u6fee\u9633\u5e02" to listOf(
                    "\u534e\u9f99\u533a",
                    "\u6e05\u4e30\u53bf",
                    "\u5357\u4e50\u53bf",
                    "\u8303\u53bf",
                    "\u53f0\u524d\u53bf",
                    "\u6fee\u9633\u53bf"
                ),
                "\u8bb8\u660c\u5e02" to listOf(
                    "\u9b4f\u90fd\u533a",
                    "\u5efa\u5b89\u533a",
                    "\u9122\u9675\u53bf",
                    "\u8944\u57ce\u53bf",
                    "\u79b9\u5dde\u5e02",
                    "\u957f\u845b\u5e02"
                ),
                "\u6f2f\u6cb3\u5e02" to listOf(
                    "\u6e90\u6c47\u533a",
                    "\u90fe\u57ce\u533a",
                    "\u53ec\u9675\u533a",
                    "\u821e\u9633\u53bf",
                    "\u4e34\u988d\u53bf"
                ),
                "\u4e09\u95e8\u5ce1\u5e02" to listOf(
                    "\u6e56\u6ee8\u533a",
                    "\u9655\u5dde\u533a",
                    "\u6e11\u6c60\u53bf",
                    "\u5362\u6c0f\u53bf",
                    "\u4e49\u9a6c\u5e02",
                    "\u7075\u5b9d\u5e02"
                ),
                "\u5357\u9633\u5e02" to listOf(
                    "\u5b9b\u57ce\u533a",
                    "\u5367\u9f99\u533a",
                    "\u5357\u53ec\u53bf",
                    "\u65b9\u57ce\u53bf",
                    "\u897f\u5ce1\u53bf",
                    "\u9547\u5e73\u53bf",
                    "\u5185\u4e61\u53bf",
                    "\u6dc5\u5ddd\u53bf",
                    "\u793e\u65d7\u53bf",
                    "\u5510\u6cb3\u53bf",
                    "\u65b0\u91ce\u53bf",
                    "\u6850\u67cf\u53bf",
                    "\u9093\u5dde\u5e02"
                ),
                "\u5546\u4e18\u5e02" to listOf(
                    "\u6881\u56ed\u533a",
                    "\u7762\u9633\u533a",
                    "\u6c11\u6743\u53bf",
                    "\u7762\u53bf",
                    "\u5b81\u9675\u53bf",
                    "\u67d8\u57ce\u53bf",
                    "\u865e\u57ce\u53bf",
                    "\u590f\u9091\u53bf",
                    "\u6c38\u57ce\u5e02"
                ),
                "\u4fe1\u9633\u5e02" to listOf(
                    "\u6d49\u6cb3\u533a",
                    "\u5e73\u6865\u533a",
                    "\u7f57\u5c71\u53bf",
                    "\u5149\u5c71\u53bf",
                    "\u65b0\u53bf",
                    "\u5546\u57ce\u53bf",
                    "\u56fa\u59cb\u53bf",
                    "\u6f62\u5ddd\u53bf",
                    "\u6dee\u6ee8\u53bf",
                    "\u606f\u53bf"
                ),
                "\u5468\u53e3\u5e02" to listOf(
                    "\u5ddd\u6c47\u533a",
                    "\u6dee\u9633\u533a",
                    "\u6276\u6c9f\u53bf",
                    "\u897f\u534e\u53bf",
                    "\u5546\u6c34\u53bf",
                    "\u6c88\u4e18\u53bf",
                    "\u90f8\u57ce\u53bf",
                    "\u592a\u5eb7\u53bf",
                    "\u9e7f\u9091\u53bf",
                    "\u9879\u57ce\u5e02"
                ),
                "\u9a7b\u9a6c\u5e97\u5e02" to listOf(
                    "\u9a7f\u57ce\u533a",
                    "\u897f\u5e73\u53bf",
                    "\u4e0a\u8521\u53bf",
                    "\u5e73\u8206\u53bf",
                    "\u6b63\u9633\u53bf",
                    "\u786e\u5c71\u53bf",
                    "\u6ccc\u9633\u53bf",
                    "\u6c5d\u5357\u53bf",
                    "\u9042\u5e73\u53bf",
                    "\u65b0\u8521\u53bf"
                ),
                "\u6d4e\u6e90\u5e02" to listOf(
                    "\u6d4e\u6e90\u5e02"
                )
            ),
            "\u6e56\u5317\u7701" to mapOf(
                "\u6b66\u6c49\u5e02" to listOf(
                    "\u6c5f\u5cb8\u533a",
                    "\u6c5f\u6c49\u533a",
                    "\u785a\u53e3\u533a",
                    "\u6c49\u9633\u533a",
                    "\u6b66\u660c\u533a",
                    "\u9752\u5c71\u533a",
                    "\u6d2a\u5c71\u533a",
                    "\u4e1c\u897f\u6e56\u533a",
                    "\u6c49\u5357\u533a",
                    "\u8521\u7538\u533a",
                    "\u6c5f\u590f\u533a",
                    "\u9ec4\u9642\u533a",
                    "\u65b0\u6d32\u533a"
                ),
                "\u9ec4\u77f3\u5e02" to listOf(
                    "\u9ec4\u77f3\u6e2f\u533a",
                    "\u897f\u585e\u5c71\u533a",
                    "\u4e0b\u9646\u533a",
                    "\u94c1\u5c71\u533a",
                    "\u9633\u65b0\u53bf",
                    "\u5927\u51b6\u5e02"
                ),
                "\u5341\u5830\u5e02" to listOf(
                    "\u8305\u7bad\u533a",
                    "\u5f20\u6e7e\u533a",
                    "\u90e7\u9633\u533a",
                    "\u90e7\u897f\u53bf",
                    "\u7af9\u5c71\u53bf",
                    "\u7af9\u6eaa\u53bf",
                    "\u623f\u53bf",
                    "\u4e39\u6c5f\u53e3\u5e02"
                ),
                "\u5b9c\u660c\u5e02" to listOf(
                    "\u897f\u9675\u533a",
                    "\u4f0d\u5bb6\u5c97\u533a",
                    "\u70b9\u519b\u533a",
                    "\u7307\u4ead\u533a",
                    "\u5937\u9675\u533a",
                    "\u8fdc\u5b89\u53bf",
                    "\u5174\u5c71\u53bf",
                    "\u79ed\u5f52\u53bf",
                    "\u957f\u9633\u571f\u5bb6\u65cf\u81ea\u6cbb\u53bf",
                    "\u4e94\u5cf0\u571f\u5bb6\u65cf\u81ea\u6cbb\u53bf",
                    "\u5b9c\u90fd\u5e02",
                    "\u5f53\u9633\u5e02",
                    "\u679d\u6c5f\u5e02"
                ),
                "\u8944\u9633\u5e02" to listOf(
                    "\u8944\u57ce\u533a",
                    "\u6a0a\u57ce\u533a",
                    "\u8944\u5dde\u533a",
                    "\u5357\u6f33\u53bf",
                    "\u8c37\u57ce\u53bf",
                    "\u4fdd\u5eb7\u53bf",
                    "\u8001\u6cb3\u53e3\u5e02",
                    "\u67a3\u9633\u5e02",
                    "\u5b9c\u57ce\u5e02"
                ),
                "\u9102\u5dde\u5e02" to listOf(
                    "\u6881\u5b50\u6e56\u533a",
                    "\u534e\u5bb9\u533a",
                    "\u9102\u57ce\u533a"
                ),
                "\u8346\u95e8\u5e02" to listOf(
                    "\u4e1c\u5b9d\u533a",
                    "\u6387\u5200\u533a",
                    "\u6c99\u6d0b\u53bf",
                    "\u949f\u7965\u5e02",
                    "\u4eac\u5c71\u5e02"
                ),
                "\u5b5d\u611f\u5e02" to listOf(
                    "\u5b5d\u5357\u533a",
                    "\u5b5d\u660c\u53bf",
                    "\u5927\u609f\u53bf",
                    "\u4e91\u68a6\u53bf",
                    "\u5e94\u57ce\u5e02",
                    "\u5b89\u9646\u5e02",
                    "\u6c49\u5ddd\u5e02"
                ),
                "\u8346\u5dde\u5e02" to listOf(
                    "\u6c99\u5e02\u533a",
                    "\u8346\u5dde\u533a",
                    "\u516c\u5b89\u53bf",
                    "\u6c5f\u9675\u53bf",
                    "\u77f3\u9996\u5e02",
                    "\u6d2a\u6e56\u5e02",
                    "\u677e\u6ecb\u5e02",
                    "\u76d1\u5229\u5e02"
                ),
                "\u9ec4\u5188\u5e02" to listOf(
                    "\u9ec4\u5dde\u533a",
                    "\u56e2\u98ce\u53bf",
                    "\u7ea2\u5b89\u53bf",
                    "\u7f57\u7530\u53bf",
                    "\u82f1\u5c71\u53bf",
                    "\u6d60\u6c34\u53bf",
                    "\u8572\u6625\u53bf",
                    "\u9ec4\u6885\u53bf",
                    "\u9ebb\u57ce\u5e02",
                    "\u6b66\u7a74\u5e02"
                ),
                "\u54b8\u5b81\u5e02" to listOf(
                    "\u54b8\u5b89\u533a",
                    "\u5609\u9c7c\u53bf",
                    "\u901a\u57ce\u53bf",
                    "\u5d07\u9633\u53bf",
                    "\u901a\u5c71\u53bf",
                    "\u8d64\u58c1\u5e02"
                ),
                "\u968f\u5dde\u5e02" to listOf(
                    "\u66fe\u90fd\u533a",
                    "\u968f\u53bf",
                    "\u5e7f\u6c34\u5e02"
                ),
                "\u6069\u65bd\u571f\u5bb6\u65cf\u82d7\u65cf\u81ea\u6cbb\u5dde" to listOf(
                    "\u6069\u65bd\u5e02",
                    "\u5229\u5ddd\u5e02",
                    "\u5efa\u59cb\u53bf",
                    "\u5df4\u4e1c\u53bf",
                    "\u5ba3\u6069\u53bf",
                    "\u54b8\u4e30\u53bf",
                    "\u6765\u51e4\u53bf",
                    "\u9e64\u5cf0\u53bf"
                ),
                "\u7701\u76f4\u8f96" to listOf(
                    "\u4ed9\u6843\u5e02",
                    "\u6f5c\u6c5f\u5e02",
                    "\u5929\u95e8\u5e02",
                    "\u795e\u519c\u67b6\u6797\u533a"
                )
            ),
            "\u6e56\u5357\u7701" to mapOf(
                "\u957f\u6c99\u5e02" to listOf(
                    "\u8299\u84c9\u533a",
                    "\u5929\u5fc3\u533a",
                    "\u5cb3\u9e93\u533a",
                    "\u5f00\u798f\u533a",
                    "\u96e8\u82b1\u533a",
                    "\u671b\u57ce\u533a",
                    "\u957f\u6c99\u53bf",
                    "\u6d4f\u9633\u5e02",
                    "\u5b81\u4e61\u5e02"
                ),
                "\u682a\u6d32\u5e02" to listOf(
                    "\u8377\u5858\u533a",
                    "\u82a6\u6dde\u533a",
                    "\u77f3\u5cf0\u533a",
                    "\u5929\u5143\u533a",
                    "\u6e0c\u53e3\u533a",
                    "\u6538\u53bf",
                    "\u8336\u9675\u53bf",
                    "\u708e\u9675\u53bf",
                    "\u91b4\u9675\u5e02"
                ),
                "\u6e58\u6f6d\u5e02" to listOf(
                    "\u96e8\u6e56\u533a",
                    "\u5cb3\u5858\u533a",
                    "\u6e58\u6f6d\u53bf",
                    "\u6e58\u4e61\u5e02",
                    "\u97f6\u5c71\u5e02"
                ),
                "\u8861\u9633\u5e02" to listOf(
                    "\u73e0\u6656\u533a",
                    "\u96c1\u5cf0\u533a",
                    "\u77f3\u9f13\u533a",
                    "\u84b8\u6e58\u533a",
                    "\u5357\u5cb3\u533a",
                    "\u8861\u9633\u53bf",
                    "\u8861\u5357\u53bf",
                    "\u8861\u5c71\u53bf",
                    "\u8861\u4e1c\u53bf",
                    "\u7941\u4e1c\u53bf",
                    "\u8012\u9633\u5e02",
                    "\u5e38\u5b81\u5e02"
                ),
                "\u90b5\u9633\u5e02" to listOf(
                    "\u53cc\u6e05\u533a",
                    "\u5927\u7965\u533a",
                    "\u5317\u5854\u533a",
                    "\u65b0\u90b5\u53bf",
                    "\u90b5\u9633\u53bf",
                    "\u9686\u56de\u53bf",
                    "\u6d1e\u53e3\u53bf",
                    "\u7ee5\u5b81\u53bf",
                    "\u65b0\u5b81\u53bf",
                    "\u57ce\u6b65\u82d7\u65cf\u81ea\u6cbb\u53bf",
                    "\u6b66\u5188\u5e02",
                    "\u90b5\u4e1c\u5e02"
                ),
                "\u5cb3\u9633\u5e02" to listOf(
                    "\u5cb3\u9633\u697c\u533a",
                    "\u4e91\u6eaa\u533a",
                    "\u541b\u5c71\u533a",
                    "\u5cb3\u9633\u53bf",
                    "\u534e\u5bb9\u53bf",
                    "\u6e58\u9634\u53bf",
                    "\u5e73\u6c5f\u53bf",
                    "\u6c68\u7f57\u5e02",
                    "\u4e34\u6e58\u5e02"
                ),
                "\u5e38\u5fb7\u5e02" to listOf(
                    "\u6b66\u9675\u533a",
                    "\u9f0e\u57ce\u533a",
                    "\u5b89\u4e61\u53bf",
                    "\u6c49\u5bff\u53bf",
                    "\u6fa7\u53bf",
                    "\u4e34\u6fa7\u53bf",
                    "\u6843\u6e90\u53bf",
                    "\u77f3\u95e8\u53bf",
                    "\u6d25\u5e02\u5e02"
                ),
                "\u5f20\u5bb6\u754c\u5e02" to listOf(
                    "\u6c38\u5b9a\u533a",
                    "\u6b66\u9675\u6e90\u533a",
                    "\u6148\u5229\u53bf",
                    "\u6851\u690d\u53bf"
                ),
                "\u76ca\u9633\u5e02" to listOf(
                    "\u8d44\u9633\u533a",
                    "\u8d6b\u5c71\u533a",
                    "\u5357\u53bf",
                    "\u6843\u6c5f\u53bf",
                    "\u5b89\u5316\u53bf",
                    "\u6c85\u6c5f\u5e02"
                ),
                "\u90f4\u5dde\u5e02" to listOf(
                    "\u5317\u6e56\u533a",
                    "\u82cf\u4ed9\u533a",
                    "\u6842\u9633\u53bf",
                    "\u5b9c\u7ae0\u53bf",
                    "\u6c38\u5174\u53bf",
                    "\u5609\u79be\u53bf",
                    "\u4e34\u6b66\u53bf",
                    "\u6c5d\u57ce\u53bf",
                    "\u6842\u4e1c\u53bf",
                    "\u5b89\u4ec1\u53bf",
                    "\u8d44\u5174\u5e02"
                ),
                "\u6c38\u5dde\u5e02" to listOf(
                    "\u96f6\u9675\u533a",
                    "\u51b7\u6c34\u6ee9\u533a",
                    "\u4e1c\u5b89\u53bf",
                    "\u53cc\u724c\u53bf",
                    "\u9053\u53bf",
                    "\u6c5f\u6c38\u53bf",
                    "\u5b81\u8fdc\u53bf",
                    "\u84dd\u5c71\u53bf",
                    "\u65b0\u7530\u53bf",
                    "\u6c5f\u534e\u7476\u65cf\u81ea\u6cbb\u53bf",
                    "\u7941\u9633\u5e02"
                ),
                "\u6000\u5316\u5e02" to listOf(
                    "\u9e64\u57ce\u533a",
                    "\u4e2d\u65b9\u53bf",
                    "\u6c85\u9675\u53bf",
                    "\u8fb0\u6eaa\u53bf",
                    "\u6e86\u6d66\u53bf",
                    "\u4f1a\u540c\u53bf",
                    "\u9ebb\u9633\u82d7\u65cf\u81ea\u6cbb\u53bf",
                    "\u65b0\u6643\u4f97\u65cf\u81ea\u6cbb\u53bf",
                    "\u82b7\u6c5f\u4f97\u65cf\u81ea\u6cbb\u53bf",
                    "\u9756\u5dde\u82d7\u65cf\u4f97\u65cf\u81ea\u6cbb\u53bf",
                    "\u901a\u9053\u4f97\u65cf\u81ea\u6cbb\u53bf",
                    "\u6d2a\u6c5f\u5e02"
                ),
                "\u5a04\u5e95\u5e02" to listOf(
                    "\u5a04\u661f\u533a",
                    "\u53cc\u5cf0\u53bf",
                    "\u65b0\u5316\u53bf",
                    "\u51b7\u6c34\u6c5f\u5e02",
                    "\u6d9f\u6e90\u5e02"
                ),
                "\u6e58\u897f\u571f\u5bb6\u65cf\u82d7\u65cf\u81ea\u6cbb\u5dde" to listOf(
                    "\u5409\u9996\u5e02",
                    "\u6cf8\u6eaa\u53bf",
                    "\u51e4\u51f0\u53bf",
                    "\u82b1\u57a3\u53bf",
                    "\u4fdd\u9756\u53bf",
                    "\u53e4\u4e08\u53bf",
                    "\u6c38\u987a\u53bf",
                    "\u9f99\u5c71\u53bf"
                )
            ),
            "\u5e7f\u4e1c\u7701" to mapOf(
                "\u5e7f\u5dde\u5e02" to listOf(
                    "\u8d8a\u79c0\u533a",
                    "\u8354\u6e7e\u533a",
                    "\u6d77\u73e0\u533a",
                    "\u5929\u6cb3\u533a",
                    "\u767d\u4e91\u533a",
                    "\u9ec4\u57d4\u533a",
                    "\u756a\u79ba\u533a",
                    "\u82b1\u90fd\u533a",
                    "\u5357\u6c99\u533a",
                    "\u4ece\u5316\u533a",
                    "\u589e\u57ce\u533a"
                ),
                "\u97f6\u5173\u5e02" to listOf(
                    "\u6b66\u6c5f\u533a",
                    "\u6d48\u6c5f\u533a",
                    "\u66f2\u6c5f\u533a",
                    "\u59cb\u5174\u53bf",
                    "\u4ec1\u5316\u53bf",
                    "\u7fc1\u6e90\u53bf",
                    "\u4e73\u6e90\u7476\u65cf\u81ea\u6cbb\u53bf",
                    "\u65b0\u4e30\u53bf",
                    "\u4e50\u660c\u5e02",
                    "\u5357\u96c4\u5e02"
                ),
                "\u6df1\u5733\u5e02" to listOf(
                    "\u7f57\u6e56\u533a",
                    "\u798f\u7530\u533a",
                    "\u5357\u5c71\u533a",
                    "\u5b9d\u5b89\u533a",
                    "\u9f99\u5c97\u533a",
                    "\u76d0\u7530\u533a",
                    "\u9f99\u534e\u533a",
                    "\u576a\u5c71\u533a",
                    "\u5149\u660e\u533a"
                ),
                "\u73e0\u6d77\u5e02" to listOf(
                    "\u9999\u6d32\u533a",
                    "\u6597\u95e8\u533a",
                    "\u91d1\u6e7e\u533a"
                ),
                "\u6c55\u5934\u5e02" to listOf(
                    "\u9f99\u6e56\u533a",
                    "\u91d1\u5e73\u533a",
                    "\u6fe0\u6c5f\u533a",
                    "\u6f6e\u9633\u533a",
                    "\u6f6e\u5357\u533a",
                    "\u6f84\u6d77\u533a",
                    "\u5357\u6fb3\u53bf"
                ),
                "\u4f5b\u5c71\u5e02" to listOf(
                    "\u7985\u57ce\u533a",
                    "\u5357\u6d77\u533a",
                    "\u987a\u5fb7\u533a",
                    "\u4e09\u6c34\u533a",
                    "\u9ad8\u660e\u533a"
                ),
                "\u6c5f\u95e8\u5e02" to listOf(
                    "\u84ec\u6c5f\u533a",
                    "\u6c5f\u6d77\u533a",
                    "\u65b0\u4f1a\u533a",
                    "\u53f0\u5c71\u5e02",
                    "\u5f00\u5e73\u5e02",
                    "\u9e64\u5c71\u5e02",
                    "\u6069\u5e73\u5e02"
                ),
                "\u6e5b\u6c5f\u5e02" to listOf(
                    "\u8d64\u574e\u533a",
                    "\u971e\u5c71\u533a",
                    "\u5761\u5934\u533a",
                    "\u9ebb\u7ae0\u533a",
                    "\u9042\u6eaa\u53bf",
                    "\u5f90\u95fb\u53bf",
                    "\u5ec9\u6c5f\u5e02",
                    "\u96f7\u5dde\u5e02",
                    "\u5434\u5ddd\u5e02"
                ),
                "\u8302\u540d\u5e02" to listOf(
                    "\u8302\u5357\u533a",
                    "\u7535\u767d\u533a",
                    "\u9ad8\u5dde\u5e02",
                    "\u5316\u5dde\u5e02",
                    "\u4fe1\u5b9c\u5e02"
                ),
                "\u8087\u5e86\u5e02" to listOf(
                    "\u7aef\u5dde\u533a",
                    "\u9f0e\u6e56\u533a",
                    "\u9ad8\u8981\u533a",
                    "\u5e7f\u5b81\u53bf",
                    "\u6000\u96c6\u53bf",
                    "\u5c01\u5f00\u53bf",
                    "\u5fb7\u5e86\u53bf",
                    "\u56db\u4f1a\u5e02"
                ),
                "\u60e0\u5dde\u5e02" to listOf(
                    "\u60e0\u57ce\u533a",
                    "\u60e0\u9633\u533a",
                    "\u535a\u7f57\u53bf",
                    "\u60e0\u4e1c\u53bf",
                    "\u9f99\u95e8\u53bf"
                ),
                "\u6885\u5dde\u5e02" to listOf(
                    "\u6885\u6c5f\u533a",
                    "\u6885\u53bf\u533a",
                    "\u5927\u57d4\u53bf",
                    "\u4e30\u987a\u53bf",
                    "\u4e94\u534e\u53bf",
                    "\u5e73\u8fdc\u53bf",
                    "\u8549\u5cad\u53bf",
                    "\u5174\u5b81\u5e02"
                ),
                "\u6c55\u5c3e\u5e02" to listOf(
                    "\u57ce\u533a",
                    "\u6d77\u4e30\u53bf",
                    "\u9646\u6cb3\u53bf",
                    "\u9646\u4e30\u5e02"
                ),
                "\u6cb3\u6e90\u5e02" to listOf(
                    "\u6e90\u57ce\u533a",
                    "\u7d2b\u91d1\u53bf",
                    "\u9f99\u5ddd\u53bf",
                    "\u8fde\u5e73\u53bf",
                    "\u548c\u5e73\u53bf",
                    "\u4e1c\u6e90\u53bf"
                ),
                "\u9633\u6c5f\u5e02" to listOf(
                    "\u6c5f\u57ce\u533a",
                    "\u9633\u4e1c\u533a",
                    "\u9633\u897f\u53bf",
                    "\u9633\u6625\u5e02"
                ),
                "\u6e05\u8fdc\u5e02" to listOf(
                    "\u6e05\u57ce\u533a",
                    "\u6e05\u65b0\u533a",
                    "\u4f5b\u5188\u53bf",
                    "\u9633\u5c71\u53bf",
                    "\u8fde\u5c71\u58ee\u65cf\u7476\u65cf\u81ea\u6cbb\u53bf",
                    "\u8fde\u5357\u7476\u65cf\u81ea\u6cbb\u53bf",
                    "\u82f1\u5fb7\u5e02",
                    "\u8fde\u5dde\u5e02"
                ),
                "\u4e1c\u839e\u5e02" to listOf(
                    "\u4e1c\u839e\u5e02"
                ),
                "\u4e2d\u5c71\u5e02" to listOf(
                    "\u4e2d\u5c71\u5e02"
                ),
                "\u6f6e\u5dde\u5e02" to listOf(
                    "\u6e58\u6865\u533a",
                    "\u6f6e\u5b89\u533a",
                    "\u9976\u5e73\u53bf"
                ),
                "\u63ed\u9633\u5e02" to listOf(
                    "\u6995\u57ce\u533a",
                    "\u63ed\u4e1c\u533a",
                    "\u63ed\u897f\u53bf",
                    "\u60e0\u6765\u53bf",
                    "\u666e\u5b81\u5e02"
                ),
                "\u4e91\u6d6e\u5e02" to listOf(
                    "\u4e91\u57ce\u533a",
                    "\u4e91\u5b89\u533a",
                    "\u65b0\u5174\u53bf",
                    "\u90c1\u5357\u53bf",
                    "\u7f57\u5b9a\u5e02"
                )
            ),
            "\u5e7f\u897f\u58ee\u65cf\u81ea\u6cbb\u533a" to mapOf(
                "\u5357\u5b81\u5e02" to listOf(
                    "\u5174\u5b81\u533a",
                    "\u9752\u79c0\u533a",
                    "\u6c5f\u5357\u533a",
                    "\u897f\u4e61\u5858\u533a",
                    "\u826f\u5e86\u533a",
                    "\u9095\u5b81\u533a",
                    "\u6b66\u9e23\u533a",
                    "\u9686\u5b89\u53bf",
                    "\u9a6c\u5c71\u53bf",
                    "\u4e0a\u6797\u53bf",
                    "\u5bbe\u9633\u53bf",
                    "\u6a2a\u5dde\u5e02"
                ),
                "\u67f3\u5dde\u5e02" to listOf(
                    "\u57ce\u4e2d\u533a",
                    "\u9c7c\u5cf0\u533a",
                    "\u67f3\u5357\u533a",
                    "\u67f3\u5317\u533a",
                    "\u67f3\u6c5f\u533a",
                    "\u67f3\u57ce\u53bf",
                    "\u9e7f\u5be8\u53bf",
                    "\u878d\u5b89\u53bf",
                    "\u878d\u6c34\u82d7\u65cf\u81ea\u6cbb\u53bf",
                    "\u4e09\u6c5f\u4f97\u65cf\u81ea\u6cbb\u53bf"
                ),
                "\u6842\u6797\u5e02" to listOf(
                    "\u79c0\u5cf0\u533a",
                    "\u53e0\u5f69\u533a",
                    "\u8c61\u5c71\u533a",
                    "\u4e03\u661f\u533a",
                    "\u96c1\u5c71\u533a",
                    "\u4e34\u6842\u533a",
                    "\u9633\u6714\u53bf",
                    "\u7075\u5ddd\u53bf",
                    "\u5168\u5dde\u53bf",
                    "\u5174\u5b89\u53bf",
                    "\u6c38\u798f\u53bf",
                    "\u704c\u9633\u53bf",
                    "\u9f99\u80dc\u5404\u65cf\u81ea\u6cbb\u53bf",
                    "\u8d44\u6e90\u53bf",
                    "\u5e73\u4e50\u53bf",
                    "\u606d\u57ce\u7476\u65cf\u81ea\u6cbb\u53bf",
                    "\u8354\u6d66\u5e02"
                ),
                "\u68a7\u5dde\u5e02" to listOf(
                    "\u4e07\u79c0\u533a",
                    "\u957f\u6d32\u533a",
                    "\u9f99\u5729\u533a",
                    "\u82cd\u68a7\u53bf",
                    "\u85e4\u53bf",
                    "\u8499\u5c71\u53bf",
                    "\u5c91\u6eaa\u5e02"
                ),
                "\u5317\u6d77\u5e02" to listOf(
                    "\u6d77\u57ce\u533a",
                    "\u94f6\u6d77\u533a",
                    "\u94c1\u5c71\u6e2f\u533a",
                    "\u5408\u6d66\u53bf"
                ),
                "\u9632\u57ce\u6e2f\u5e02" to listOf(
                    "\u6e2f\u53e3\u533a",
                    "\u9632\u57ce\u533a",
                    "\u4e0a\u601d\u53bf",
                    "\u4e1c\u5174\u5e02"
                ),
                "\u94a6\u5dde\u5e02" to listOf(
                    "\u94a6\u5357\u533a",
                    "\u94a6\u5317\u533a",
                    "\u7075\u5c71\u53bf",
                    "\u6d66\u5317\u53bf"
                ),
                "\u8d35\u6e2f\u5e02" to listOf(
                    "\u6e2f\u5317\u533a",
                    "\u6e2f\u5357\u533a",
                    "\u8983\u5858\u533a",
                    "\u5e73\u5357\u53bf",
                    "\u6842\u5e73\u5e02"
                ),
                "\u7389\u6797\u5e02" to listOf(
                    "\u7389\u5dde\u533a",
                    "\u798f\u7ef5\u533a",
                    "\u5bb9\u53bf",
                    "\u9646\u5ddd\u53bf",
                    "\u535a\u767d\u53bf",
                    "\u5174\u4e1a\u53bf",
                    "\u5317\u6d41\u5e02"
                ),
                "\u767e\u8272\u5e02" to listOf(
                    "\u53f3\u6c5f\u533a",
                    "\u7530\u9633\u533a",
                    "\u7530\u4e1c\u53bf",
                    "\u5fb7\u4fdd\u53bf",
                    "\u90a3\u5761\u53bf",
                    "\u51cc\u4e91\u53bf",
                    "\u4e50\u4e1a\u53bf",
                    "\u7530\u6797\u53bf",
                    "\u897f\u6797\u53bf",
                    "\u9686\u6797\u5404\u65cf\u81ea\u6cbb\u53bf",
                    "\u9756\u897f\u5e02",
                    "\u5e73\u679c\u5e02"
                ),
                "\u8d3a\u5dde\u5e02" to listOf(
                    "\u516b\u6b65\u533a",
                    "\u5e73\u6842\u533a",
                    "\u662d\u5e73\u53bf",
                    "\u949f\u5c71\u53bf",
                    "\u5bcc\u5ddd\u7476\u65cf\u81ea\u6cbb\u53bf"
                ),
                "\u6cb3\u6c60\u5e02" to listOf(
                    "\u91d1\u57ce\u6c5f\u533a",
                    "\u5b9c\u5dde\u533a",
                    "\u5357\u4e39\u53bf",
                    "\u5929\u5ce8\u53bf",
                    "\u51e4\u5c71\u53bf",
                    "\u4e1c\u5170\u53bf",
                    "\u7f57\u57ce\u4eeb\u4f6c\u65cf\u81ea\u6cbb\u53bf",
                    "\u73af\u6c5f\u6bdb\u5357\u65cf\u81ea\u6cbb\u53bf",
                    "\u5df4\u9a6c\u7476\u65cf\u81ea\u6cbb\u53bf",
                    "\u90fd\u5b89\u7476\u65cf\u81ea\u6cbb\u53bf",
                    "\u5927\u5316\u7476\u65cf\u81ea\u6cbb\u53bf"
                ),
                "\u6765\u5bbe\u5e02" to listOf(
                    "\u5174\u5bbe\u533a",
                    "\u5ffb\u57ce\u53bf",
                    "\u8c61\u5dde\u53bf",
                    "\u6b66\u5ba3\u53bf",
                    "\u91d1\u79c0\u7476\u65cf\u81ea\u6cbb\u53bf",
                    "\u5408\u5c71\u5e02"
                ),
                "\u5d07\u5de6\u5e02" to listOf(
                    "\u6c5f\u5dde\u533a",
                    "\u6276\u7ee5\u53bf",
                    "\u5b81\u660e\u53bf",
                    "\u9f99\u5dde\u53bf",
                    "\u5927\u65b0\u53bf",
                    "\u5929\u7b49\u53bf",
                    "\u51ed\u7965\u5e02"
                )
            ),
            "\u6d77\u5357\u7701" to mapOf(
                "\u6d77\u53e3\u5e02" to listOf(
                    "\u79c0\u82f1\u533a",
                    "\u9f99\u534e\u533a",
                    "\u743c\u5c71\u533a",
                    "\u7f8e\u5170\u533a"
                ),
                "\u4e09\u4e9a\u5e02" to listOf(
                    "\u6d77\u68e0\u533a",
                    "\u5409\u9633\u533a",
                    "\u5929\u6daf\u533a",
                    "\u5d16\u5dde\u533a"
                ),
                "\u4e09\u6c99\u5e02" to listOf(
                    "\u897f\u6c99\u533a",
                    "\u5357\u6c99\u533a"
                ),
                "\u510b\u5dde\u5e02" to listOf(
                    "\u510b\u5dde\u5e02"
                ),
                "\u7701\u76f4\u8f96" to listOf(
                    "\u4e94\u6307\u5c71\u5e02",
                    "\u743c\u6d77\u5e02",
                    "\u6587\u660c\u5e02",
                    "\u4e07\u5b81\u5e02",
                    "\u4e1c\u65b9\u5e02",
                    "\u5b9a\u5b89\u53bf",
                    "\u5c6f\u660c\u53bf",
                    "\u6f84\u8fc8\u53bf",
                    "\u4e34\u9ad8\u53bf",
                    "\u767d\u6c99\u9ece\u65cf\u81ea\u6cbb\u53bf",
                    "\u660c\u6c5f\u9ece\u65cf\u81ea\u6cbb\u53bf",
                    "\u4e50\u4e1c\u9ece\u65cf\u81ea\u6cbb\u53bf",
                    "\u9675\u6c34\u9ece\u65cf\u81ea\u6cbb\u53bf",
                    "\u4fdd\u4ead\u9ece\u65cf\u82d7\u65cf\u81ea\u6cbb\u53bf",
                    "\u743c\u4e2d\u9ece\u65cf\u82d7\u65cf\u81ea\u6cbb\u53bf"
                )
            ),
            "\u91cd\u5e86\u5e02" to mapOf(
                "\u91cd\u5e86\u5e02" to listOf(
                    "\u4e07\u5dde\u533a",
                    "\u6daa\u9675\u533a",
                    "\u6e1d\u4e2d\u533a",
                    "\u5927\u6e21\u53e3\u533a",
                    "\u6c5f\u5317\u533a",
                    "\u6c99\u576a\u575d\u533a",
                    "\u4e5d\u9f99\u5761\u533a",
                    "\u5357\u5cb8\u533a",
                    "\u5317\u789a\u533a",
                    "\u6e1d\u5317\u533a",
                    "\u5df4\u5357\u533a",
                    "\u957f\u5bff\u533a",
                    "\u6c5f\u6d25\u533a",
                    "\u5408\u5ddd\u533a",
                    "\u6c38\u5ddd\u533a",
                    "\u5357\u5ddd\u533a",
                    "\u7da6\u6c5f\u533a",
                    "\u5927\u8db3\u533a",
                    "\u74a7\u5c71\u533a",
                    "\u94dc\u6881\u533a",
                    "\u6f7c\u5357\u533a",
                    "\u8363\u660c\u533a",
                    "\u5f00\u5dde\u533a",
                    "\u6881\u5e73\u533a",
                    "\u6b66\u9686\u533a",
                    "\u57ce\u53e3\u53bf",
                    "\u4e30\u90fd\u53bf",
                    "\u57ab\u6c5f\u53bf",
                    "\u5fe0\u53bf",
                    "\u4e91\u9633\u53bf",
                    "\u5949\u8282\u53bf",
                    "\u5deb\u5c71\u53bf",
                    "\u5deb\u6eaa\u53bf",
                    "\u77f3\u67f1\u571f\u5bb6\u65cf\u81ea\u6cbb\u53bf",
                    "\u79c0\u5c71\u571f\u5bb6\u65cf\u82d7\u65cf\u81ea\u6cbb\u53bf",
                    "\u9149\u9633\u571f\u5bb6\u65cf\u82d7\u65cf\u81ea\u6cbb\u53bf",
                    "\u5f6d\u6c34\u82d7\u65cf\u571f\u5bb6\u65cf\u81ea\u6cbb\u53bf"
                )
            ),
            "\u56db\u5ddd\u7701" to mapOf(
                "\u6210\u90fd\u5e02" to listOf(
                    "\u9526\u6c5f\u533a",
                    "\u9752\u7f8a\u533a",
                    "\u91d1\u725b\u533a",
                    "\u6b66\u4faf\u533a",
                    "\u6210\u534e\u533a",
                    "\u9f99\u6cc9\u9a7f\u533a",
                    "\u9752\u767d\u6c5f\u533a",
                    "\u65b0\u90fd\u533a",
                    "\u6e29\u6c5f\u533a",
                    "\u53cc\u6d41\u533a",
                    "\u90eb\u90fd\u533a",
                    "\u65b0\u6d25\u533a",
                    "\u91d1\u5802\u53bf",
                    "\u5927\u9091\u53bf",
                    "\u84b2\u6c5f\u53bf",
                    "\u90fd\u6c5f\u5830\u5e02",
                    "\u5f6d\u5dde\u5e02",
                    "\u909b\u5d03\u5e02",
                    "\u5d07\u5dde\u5e02",
                    "\u7b80\u9633\u5e02"
                ),
                "\u81ea\u8d21\u5e02" to listOf(
                    "\u81ea\u6d41\u4e95\u533a",
                    "\u8d21\u4e95\u533a",
                    "\u5927\u5b89\u533a",
                    "\u6cbf\u6ee9\u533a",
                    "\u8363\u53bf",
                    "\u5bcc\u987a\u53bf"
                ),
                "\u6500\u679d\u82b1\u5e02" to listOf(
                    "\u4e1c\u533a",
                    "\u897f\u533a",
                    "\u4ec1\u548c\u533a",
                    "\u7c73\u6613\u53bf",
                    "\u76d0\u8fb9\u53bf"
                ),
                "\u6cf8\u5dde\u5e02" to listOf(
                    "\u6c5f\u9633\u533a",
                    "\u7eb3\u6eaa\u533a",
                    "\u9f99\u9a6c\u6f6d\u533a",
                    "\u6cf8\u53bf",
                    "\u5408\u6c5f\u53bf",
                    "\u53d9\u6c38\u53bf",
                    "\u53e4\u853a\u53bf"
                ),
                "\u5fb7\u9633\u5e02" to listOf(
                    "\u65cc\u9633\u533a",
                    "\u7f57\u6c5f\u533a",
                    "\u4e2d\u6c5f\u53bf",
                    "\u5e7f\u6c49\u5e02",
                    "\u4ec0\u90a1\u5e02",
                    "\u7ef5\u7af9\u5e02"
                ),
                "\u7ef5\u9633\u5e02" to listOf(
                    "\u6daa\u57ce\u533a",
                    "\u6e38\u4ed9\u533a",
                    "\u5b89\u5dde\u533a",
                    "\u4e09\u53f0\u53bf",
                    "\u76d0\u4ead\u53bf",
                    "\u6893\u6f7c\u53bf",
                    "\u5317\u5ddd\u53bf",
                    "\u5e73\u6b66\u53bf",
                    "\u6c5f\u6cb9\u5e02"
                ),
                "\u5e7f\u5143\u5e02" to listOf(
                    "\u5229\u5dde\u533a",
                    "\u662d\u5316\u533a",
                    "\u671d\u5929\u533a",
                    "\u65fa\u82cd\u53bf",
                    "\u9752\u5ddd\u53bf",
                    "\u5251\u9601\u53bf",
                    "\u82cd\u6eaa\u53bf"
                ),
                "\u9042\u5b81\u5e02" to listOf(
                    "\u8239\u5c71\u533a",
                    "\u5b89\u5c45\u533a",
                    "\u84ec\u6eaa\u53bf",
                    "\u5927\u82f1\u53bf",
                    "\u5c04\u6d2a\u5e02"
                ),
                "\u5185\u6c5f\u5e02" to listOf(
                    "\u5e02\u4e2d\u533a",
                    "\u4e1c\u5174\u533a",
                    "\u5a01\u8fdc\u53bf",
                    "\u8d44\u4e2d\u53bf",
                    "\u9686\u660c\u5e02"
                ),
                "\u4e50\u5c71\u5e02" to listOf(
                    "\u5e02\u4e2d\u533a",
                    "\u6c99\u6e7e\u533a",
                    "\u4e94\u901a\u6865\u533a",
                    "\u91d1\u53e3\u6cb3\u533a",
                    "\u728d\u4e3a\u53bf",
                    "\u4e95\u7814\u53bf",
                    "\u5939\u6c5f\u53bf",
                    "\u6c90\u5ddd\u53bf",
                    "\u5ce8\u8fb9\u5f5d\u65cf\u81ea\u6cbb\u53bf",
                    "\u9a6c\u8fb9\u5f5d\u65cf\u81ea\u6cbb\u53bf",
                    "\u5ce8\u7709\u5c71\u5e02"
                ),
                "\u5357\u5145\u5e02" to listOf(
                    "\u987a\u5e86\u533a",
                    "\u9ad8\u576a\u533a",
                    "\u5609\u9675\u533a",
                    "\u5357\u90e8\u53bf",
                    "\u8425\u5c71\u53bf",
                    "\u84ec\u5b89\u53bf",
                    "\u4eea\u9647\u53bf",
                    "\u897f\u5145\u53bf",
                    "\u9606\u4e2d\u5e02"
                ),
                "\u7709\u5c71\u5e02" to listOf(
                    "\u4e1c\u5761\u533a",
                    "\u5f6d\u5c71\u533a",
                    "\u4ec1\u5bff\u53bf",
                    "\u6d2a\u96c5\u53bf",
                    "\u4e39\u68f1\u53bf",
                    "\u9752\u795e\u53bf"
                ),
                "\u5b9c\u5bbe\u5e02" to listOf(
                    "\u7fe0\u5c4f\u533a",
                    "\u5357\u6eaa\u533a",
                    "\u53d9\u5dde\u533a",
                    "\u6c5f\u5b89\u53bf",
                    "\u957f\u5b81\u53bf",
                    "\u9ad8\u53bf",
                    "\u73d9\u53bf",
                    "\u7b60\u8fde\u53bf",
                    "\u5174\u6587\u53bf",
                    "\u5c4f\u5c71\u53bf"
                ),
                "\u5e7f\u5b89\u5e02" to listOf(
                    "\u5e7f\u5b89\u533a",
                    "\u524d\u950b\u533a",
                    "\u5cb3\u6c60\u53bf",
                    "\u6b66\u80dc\u53bf",
                    "\u90bb\u6c34\u53bf",
                    "\u534e\u84e5\u5e02"
                ),
                "\u8fbe\u5dde\u5e02" to listOf(
                    "\u901a\u5ddd\u533a",
                    "\u8fbe\u5ddd\u533a",
                    "\u5ba3\u6c49\u53bf",
                    "\u5f00\u6c5f\u53bf",
                    "\u5927\u7af9\u53bf",
                    "\u6e20\u53bf",
                    "\u4e07\u6e90\u5e02"
                ),
                "\u96c5\u5b89\u5e02" to listOf(
                    "\u96e8\u57ce\u533a",
                    "\u540d\u5c71\u533a",
                    "\u8365\u7ecf\u53bf",
                    "\u6c49\u6e90\u53bf",
                    "\u77f3\u68c9\u53bf",
                    "\u5929\u5168\u53bf",
                    "\u82a6\u5c71\u53bf",
                    "\u5b9d\u5174\u53bf"
                ),
                "\u5df4\u4e2d\u5e02" to listOf(
                    "\u5df4\u5dde\u533a",
                    "\u6069\u9633\u533a",
                    "\u901a\u6c5f\u53bf",
                    "\u5357\u6c5f\u53bf",
                    "\u5e73\u660c\u53bf"
                ),
                "\u8d44\u9633\u5e02" to listOf(
                    "\u96c1\u6c5f\u533a",
                    "\u5b89\u5cb3\u53bf",
                    "\u4e50\u81f3\u53bf"
                ),
                "\u963f\u575d\u85cf\u65cf\u7f8c\u65cf\u81ea\u6cbb\u5dde" to listOf(
                    "\u9a6c\u5c14\u5eb7\u5e02",
                    "\u6c76\u5ddd\u53bf",
                    "\u7406\u53bf",
                    "\u8302\u53bf",
                    "\u677e\u6f58\u53bf",
                    "\u4e5d\u5be8\u6c9f\u53bf",
                    "\u91d1\u5ddd\u53bf",
                    "\u5c0f\u91d1\u53bf",
                    "\u9ed1\u6c34\u53bf",
                    "\u58e4\u5858\u53bf",
                    "\u963f\u575d\u53bf",
                    "\u82e5\u5c14\u76d6\u53bf",
                    "\u7ea2\u539f\u53bf"
                ),
                "\u7518\u5b5c\u85cf\u65cf\u81ea\u6cbb\u5dde" to listOf(
                    "\u5eb7\u5b9a\u5e02",
                    "\u6cf8\u5b9a\u53bf",
                    "\u4e39\u5df4\u53bf",
                    "\u4e5d\u9f99\u53bf",
                    "\u96c5\u6c5f\u53bf",
                    "\u9053\u5b5a\u53bf",
                    "\u7089\u970d\u53bf",
                    "\u7518\u5b5c\u53bf",
                    "\u65b0\u9f99\u53bf",
                    "\u5fb7\u683c\u53bf",
                    "\u767d\u7389\u53bf",
                    "\u77f3\u6e20\u53bf",
                    "\u8272\u8fbe\u53bf",
                    "\u7406\u5858\u53bf",
                    "\u5df4\u5858\u53bf",
                    "\u4e61\u57ce\u53bf",
                    "\u7a3b\u57ce\u53bf",
                    "\u5f97\u8363\u53bf"
                ),
                "\u51c9\u5c71\u5f5d\u65cf\u81ea\u6cbb\u5dde" to listOf(
                    "\u897f\u660c\u5e02",
                    "\u4f1a\u7406\u5e02",
                    "\u6728\u91cc\u85cf\u65cf\u81ea\u6cbb\u53bf",
                    "\u76d0\u6e90\u53bf",
                    "\u5fb7\u660c\u53bf",
                    "\u4f1a\u4e1c\u53bf",
                    "\u5b81\u5357\u53bf",
                    "\u666e\u683c\u53bf",
                    "\u5e03\u62d6\u53bf",
                    "\u91d1\u9633\u53bf",
                    "\u662d\u89c9\u53bf",
                    "\u559c\u5fb7\u53bf",
                    "\u5195\u5b81\u53bf",
                    "\u8d8a\u897f\u53bf",
                    "\u7518\u6d1b\u53bf",
                    "\u7f8e\u59d1\u53bf",
                    "\u96f7\u6ce2\u53bf"
                )
            ),
            "\u8d35\u5dde\u7701" to mapOf(
                "\u8d35\u9633\u5e02" to listOf(
                    "\u5357\u660e\u533a",
                    "\u4e91\u5ca9\u533a",
                    "\u82b1\u6eaa\u533a",
                    "\u4e4c\u5f53\u533a",
                    "\u767d\u4e91\u533a",
                    "\u89c2\u5c71\u6e56\u533a",
                    "\u5f00\u9633\u53bf",
                    "\u606f\u70fd\u53bf",
                    "\u4fee\u6587\u53bf",
                    "\u6e05\u9547\u5e02"
                ),
                "\u516d\u76d8\u6c34\u5e02" to listOf(
                    "\u949f\u5c71\u533a",
                    "\u516d\u679d\u7279\u533a",
                    "\u6c34\u57ce\u533a",
                    "\u76d8\u5dde\u5e02"
                ),
                "\u9075\u4e49\u5e02" to listOf(
                    "\u7ea2\u82b1\u5c97\u533a",
                    "\u6c47\u5ddd\u533a",
                    "\u64ad\u5dde\u533a",
                    "\u6850\u6893\u53bf",
                    "\u7ee5\u9633\u53bf",
                    "\u6b63\u5b89\u53bf",
                    "\u9053\u771f\u4ee1\u4f6c\u65cf\u82d7\u65cf\u81ea\u6cbb\u53bf",
                    "\u52a1\u5ddd\u4ee1\u4f6c\u65cf\u82d7\u65cf\u81ea\u6cbb\u53bf",
                    "\u51e4\u5188\u53bf",
                    "\u6e44\u6f6d\u53bf",
                    "\u4f59\u5e86\u53bf",
                    "\u4e60\u6c34\u53bf",
                    "\u8d64\u6c34\u5e02",
                    "\u4ec1\u6000\u5e02"
                ),
                "\u5b89\u987a\u5e02" to listOf(
                    "\u897f\u79c0\u533a",
                    "\u5e73\u575d\u533a",
                    "\u666e\u5b9a\u53bf",
                    "\u9547\u5b81\u5e03\u4f9d\u65cf\u82d7\u65cf\u81ea\u6cbb\u53bf",
                    "\u5173\u5cad\u5e03\u4f9d\u65cf\u82d7\u65cf\u81ea\u6cbb\u53bf",
                    "\u7d2b\u4e91\u82d7\u65cf\u5e03\u4f9d\u65cf\u81ea\u6cbb\u53bf"
                ),
                "\u6bd5\u8282\u5e02" to listOf(
                    "\u4e03\u661f\u5173\u533a",
                    "\u5927\u65b9\u53bf",
                    "\u9ed4\u897f\u53bf",
                    "\u91d1\u6c99\u53bf",
                    "\u7ec7\u91d1\u53bf",
                    "\u7eb3\u96cd\u53bf",
                    "\u5a01\u5b81\u5f5d\u65cf\u56de\u65cf\u82d7\u65cf\u81ea\u6cbb\u53bf",
                    "\u8d6b\u7ae0\u53bf"
                ),
                "\u94dc\u4ec1\u5e02" to listOf(
                    "\u78a7\u6c5f\u533a",
                    "\u4e07\u5c71\u533a",
                    "\u6c5f\u53e3\u53bf",
                    "\u7389\u5c4f\u4f97\u65cf\u81ea\u6cbb\u53bf",
                    "\u77f3\u9621\u53bf",
                    "\u601d\u5357\u53bf",
                    "\u5370\u6c5f\u571f\u5bb6\u65cf\u82d7\u65cf\u81ea\u6cbb\u53bf",
                    "\u5fb7\u6c5f\u53bf",
                    "\u6cbf\u6cb3\u571f\u5bb6\u65cf\u81ea\u6cbb\u53bf",
                    "\u677e\u6843\u82d7\u65cf\u81ea\u6cbb\u53bf"
                ),
                "\u9ed4\u897f\u5357\u5e03\u4f9d\u65cf\u82d7\u65cf\u81ea\u6cbb\u5dde" to listOf(
                    "\u5174\u4e49\u5e02",
                    "\u5174\u4ec1\u5e02",
                    "\u666e\u5b89\u53bf",
                    "\u6674\u9686\u53bf",
                    "\u8d1e\u4e30\u53bf",
                    "\u671b\u8c1f\u53bf",
                    "\u518c\u4ea8\u53bf",
                    "\u5b89\u9f99\u53bf"
                ),
                "\u9ed4\u4e1c\u5357\u82d7\u65cf\u4f97\u65cf\u81ea\u6cbb\u5dde" to listOf(
                    "\u51ef\u91cc\u5e02",
                    "\u9ec4\u5e73\u53bf",
                    "\u65bd\u79c9\u53bf",
                    "\u4e09\u7a57\u53bf",
                    "\u9547\u8fdc\u53bf",
                    "\u5c91\u5de9\u53bf",
                    "\u5929\u67f1\u53bf",
                    "\u9526\u5c4f\u53bf",
                    "\u5251\u6cb3\u53bf",
                    "\u53f0\u6c5f\u53bf",
                    "\u9ece\u5e73\u53bf",
                    "\u6995\u6c5f\u53bf",
                    "\u4ece\u6c5f\u53bf",
                    "\u96f7\u5c71\u53bf",
                    "\u9ebb\u6c5f\u53bf",
                    "\u4e39\u5be8\u53bf"
                ),
                "\u9ed4\u5357\u5e03\u4f9d\u65cf\u82d7\u65cf\u81ea\u6cbb\u5dde" to listOf(
                    "\u90fd\u5300\u5e02",
                    "\u798f\u6cc9\u5e02",
                    "\u8354\u6ce2\u53bf",
                    "\u8d35\u5b9a\u53bf",
                    "\u74ee\u5b89\u53bf",
                    "\u72ec\u5c71\u53bf",
                    "\u5e73\u5858\u53bf",
                    "\u7f57\u7538\u53bf",
                    "\u957f\u987a\u53bf",
                    "\u9f99\u91cc\u53bf",
                    "\u60e0\u6c34\u53bf",
                    "\u4e09\u90fd\u6c34\u65cf\u81ea\u6cbb\u53bf"
                )
            ),
            "\u4e91\u5357\u7701" to mapOf(
                "\u6606\u660e\u5e02" to listOf(
                    "\u4e94\u534e\u533a",
                    "\u76d8\u9f99\u533a",
                    "\u5b98\u6e21\u533a",
                    "\u897f\u5c71\u533a",
                    "\u4e1c\u5ddd\u533a",
                    "\u5448\u8d21\u533a",
                    "\u664b\u5b81\u533a",
                    "\u5bcc\u6c11\u53bf",
                    "\u5b9c\u826f\u53bf",
                    "\u77f3\u6797\u5f5d\u65cf\u81ea\u6cbb\u53bf",
                    "\u5d69\u660e\u53bf",
                    "\u7984\u529d\u5f5d\u65cf\u82d7\u65cf\u81ea\u6cbb\u53bf",
                    "\u5bfb\u7538\u56de\u65cf\u5f5d\u65cf\u81ea\u6cbb\u53bf",
                    "\u5b89\u5b81\u5e02"
                ),
                "\u66f2\u9756\u5e02" to listOf(
                    "\u9e92\u9e9f\u533a",
                    "\u6cbe\u76ca\u533a",
                    "\u9a6c\u9f99\u533a",
                    "\u9646\u826f\u53bf",
                    "\u5e08\u5b97\u53bf",
                    "\u7f57\u5e73\u53bf",
                    "\u5bcc\u6e90\u53bf",
                    "\u4f1a\u6cfd\u53bf",
                    "\u5ba3\u5a01\u5e02"
                ),
                "\u7389\u6eaa\u5e02" to listOf(
                    "\u7ea2\u5854\u533a",
                    "\u6c5f\u5ddd\u533a",
                    "\u901a\u6d77\u53bf",
                    "\u534e\u5b81\u53bf",
                    "\u6613\u95e8\u53bf",
                    "\u5ce8\u5c71\u5f5d\u65cf\u81ea\u6cbb\u53bf",
                    "\u65b0\u5e73\u5f5d\u65cf\u50a3\u65cf\u81ea\u6cbb\u53bf",
                    "\u5143\u6c5f\u54c8\u5c3c\u65cf\u5f5d\u65cf\u50a3\u65cf\u81ea\u6cbb\u53bf",
                    "\u6f84\u6c5f\u5e02"
                ),
                "\u4fdd\u5c71\u5e02" to listOf(
                    "\u9686\u9633\u533a",
                    "\u65bd\u7538\u53bf",
                    "\u9f99\u9675\u53bf",
                    "\u660c\u5b81\u53bf",
                    "\u817e\u51b2\u5e02"
                ),
                "\u662d\u901a\u5e02" to listOf(
                    "\u662d\u9633\u533a",
                    "\u9c81\u7538\u53bf",
                    "\u5de7\u5bb6\u53bf",
                    "\u76d0\u6d25\u53bf",
                    "\u5927\u5173\u53bf",
                    "\u6c38\u5584\u53bf",
                    "\u7ee5\u6c5f\u53bf",
                    "\u9547\u96c4\u53bf",
                    "\u5f5d\u826f\u53bf",
                    "\u5a01\u4fe1\u53bf",
                    "\u6c34\u5bcc\u5e02"
                ),
                "\u4e3d\u6c5f\u5e02" to listOf(
                    "\u53e4\u57ce\u533a",
                    "\u7389\u9f99\u7eb3\u897f\u65cf\u81ea\u6cbb\u53bf",
                    "\u6c38\u80dc\u53bf",
                    "\u534e\u576a\u53bf",
                    "\u5b81\u8497\u5f5d\u65cf\u81ea\u6cbb\u53bf"
                ),
                "\u666e\u6d31\u5e02" to listOf(
                    "\u601d\u8305\u533a",
                    "\u5b81\u6d31\u54c8\u5c3c\u65cf\u5f5d\u65cf\u81ea\u6cbb\u53bf",
                    "\u58a8\u6c5f\u54c8\u5c3c\u65cf\u81ea\u6cbb\u53bf",
                    "\u666f\u4e1c\u5f5d\u65cf\u81ea\u6cbb\u53bf",
                    "\u666f\u8c37\u50a3\u65cf\u5f5d\u65cf\u81ea\u6cbb\u53bf",
                    "\u9547\u6c85\u5f5d\u65cf\u54c8\u5c3c\u65cf\u62c9\u795c\u65cf\u81ea\u6cbb\u53bf",
                    "\u6c5f\u57ce\u54c8\u5c3c\u65cf\u5f5d\u65cf\u81ea\u6cbb\u53bf",
                    "\u5b5f\u8fde\u50a3\u65cf\u62c9\u795c\u65cf\u4f64\u65cf\u81ea\u6cbb\u53bf",
                    "\u6f9c\u6ca7\u62c9\u795c\u65cf\u81ea\u6cbb\u53bf",
                    "\u897f\u76df\u4f64\u65cf\u81ea\u6cbb\u53bf"
                ),
                "\u4e34\u6ca7\u5e02" to listOf(
                    "\u4e34\u7fd4\u533a",
                    "\u51e4\u5e86\u53bf",
                    "\u4e91\u53bf",
                    "\u6c38\u5fb7\u53bf",
                    "\u9547\u5eb7\u53bf",
                    "\u53cc\u6c5f\u62c9\u795c\u65cf\u4f64\u65cf\u5e03\u6717\u65cf\u50a3\u65cf\u81ea\u6cbb\u53bf",
                    "\u803f\u9a6c\u50a3\u65cf\u4f64\u65cf\u81ea\u6cbb\u53bf",
                    "\u6ca7\u6e90\u4f64\u65cf\u81ea\u6cbb\u53bf"
                ),
                "\u695a\u96c4\u5f5d\u65cf\u81ea\u6cbb\u5dde" to listOf(
                    "\u695a\u96c4\u5e02",
                    "\u7984\u4e30\u5e02",
                    "\u53cc\u67cf\u53bf",
                    "\u725f\u5b9a\u53bf",
                    "\u5357\u534e\u53bf",
                    "\u59da\u5b89\u53bf",
                    "\u5927\u59da\u53bf",
                    "\u6c38\u4ec1\u53bf",
                    "\u5143\u8c0b\u53bf",
                    "\u6b66\u5b9a\u53bf"
                ),
                "\u7ea2\u6cb3\u54c8\u5c3c\u65cf\u5f5d\u65cf\u81ea\u6cbb\u5dde" to listOf(
                    "\u4e2a\u65e7\u5e02",
                    "\u5f00\u8fdc\u5e02",
                    "\u8499\u81ea\u5e02",
                    "\u5f25\u52d2\u5e02",
                    "\u5c4f\u8fb9\u82d7\u65cf\u81ea\u6cbb\u53bf",
                    "\u5efa\u6c34\u53bf",
                    "\u77f3\u5c4f\u53bf",
                    "\u6cf8\u897f\u53bf",
                    "\u5143\u9633\u53bf",
                    "\u7ea2\u6cb3\u53bf",
                    "\u91d1\u5e73\u82d7\u65cf\u7476\u65cf\u50a3\u65cf\u81ea\u6cbb\u53bf",
                    "\u7eff\u6625\u53bf",
                    "\u6cb3\u53e3\u7476\u65cf\u81ea\u6cbb\u53bf"
                ),
                "\u6587\u5c71\u58ee\u65cf\u82d7\u65cf\u81ea\u6cbb\u5dde" to listOf(
                    "\u6587\u5c71\u5e02",
                    "\u781a\u5c71\u53bf",
                    "\u897f\u7574\u53bf",
                    "\u9ebb\u6817\u5761\u53bf",
                    "\u9a6c\u5173\u53bf",
                    "\u4e18\u5317\u53bf",
                    "\u5e7f\u5357\u53bf",
                    "\u5bcc\u5b81\u53bf"
                ),
                "\u897f\u53cc\u7248\u7eb3\u50a3\u65cf\u81ea\u6cbb\u5dde" to listOf(
                    "\u666f\u6d2a\u5e02",
                    "\u52d0\u6d77\u53bf",
                    "\u52d0\u814a\u53bf"
                ),
                "\u5927\u7406\u767d\u65cf\u81ea\u6cbb\u5dde" to listOf(
                    "\u5927\u7406\u5e02",
                    "\u6f3e\u6fde\u5f5d\u65cf\u81ea\u6cbb\u53bf",
                    "\u7965\u4e91\u53bf",
                    "\u5bbe\u5ddd\u53bf",
                    "\u5f25\u6e21\u53bf",
                    "\u5357\u6da7\u5f5d\u65cf\u81ea\u6cbb\u53bf",
                    "\u5dcd\u5c71\u5f5d\u65cf\u56de\u65cf\u81ea\u6cbb\u53bf",
                    "\u6c38\u5e73\u53bf",
                    "\u4e91\u9f99\u53bf",
                    "\u6d31\u6e90\u53bf",
                    "\u5251\u5ddd\u53bf",
                    "\u9e64\u5e86\u53bf"
                ),
                "\u5fb7\u5b8f\u50a3\u65cf\u666f\u9887\u65cf\u81ea\u6cbb\u5dde" to listOf(
                    "\u745e\u4e3d\u5e02",
                    "\u8292\u5e02",
                    "\u6881\u6cb3\u53bf",
                    "\u76c8\u6c5f\u53bf",
                    "\u9647\u5ddd\u53bf"
                ),
                "\u6012\u6c5f\u5088\u50f3\u65cf\u81ea\u6cbb\u5dde" to listOf(
                    "\u6cf8\u6c34\u5e02",
                    "\u798f\u8d21\u53bf",
                    "\u8d21\u5c71\u72ec\u9f99\u65cf\u6012\u65cf\u81ea\u6cbb\u53bf",
                    "\u5170\u576a\u767d\u65cf\u666e\u7c73\u65cf\u81ea\u6cbb\u53bf"
                ),
                "\u8fea\u5e86\u85cf\u65cf\u81ea\u6cbb\u5dde" to listOf(
                    "\u9999\u683c\u91cc\u62c9\u5e02",
                    "\u5fb7\u94a6\u53bf",
                    "\u7ef4\u897f\u5088\u50f3\u65cf\u81ea\u6cbb\u53bf"
                )
            ),
            "\u897f\u85cf\u81ea\u6cbb\u533a" to mapOf(
                "\u62c9\u8428\u5e02" to listOf(
                    "\u57ce\u5173\u533a",
                    "\u5806\u9f99\u5fb7\u5e86\u533a",
                    "\u8fbe\u5b5c\u533a",
                    "\u6797\u5468\u53bf",
                    "\u5f53\u96c4\u53bf",
                    "\u5c3c\u6728\u53bf",
                    "\u66f2\u6c34\u53bf",
                    "\u58a8\u7af9\u5de5\u5361\u53bf"
                ),
                "\u65e5\u5580\u5219\u5e02" to listOf(
                    "\u6851\u73e0\u5b5c\u533a",
                    "\u5357\u6728\u6797\u53bf",
                    "\u6c5f\u5b5c\u53bf",
                    "\u5b9a\u65e5\u53bf",
                    "\u8428\u8fe6\u53bf",
                    "\u62c9\u5b5c\u53bf",
                    "\u6602\u4ec1\u53bf",
                    "\u8c22\u901a\u95e8\u53bf",
                    "\u767d\u6717\u53bf",
                    "\u4ec1\u5e03\u53bf",
                    "\u5eb7\u9a6c\u53bf",
                    "\u5b9a\u7ed3\u53bf",
                    "\u4ef2\u5df4\u53bf",
                    "\u4e9a\u4e1c\u53bf",
                    "\u5409\u9686\u53bf",
                    "\u8042\u62c9\u6728\u53bf",
                    "\u8428\u560e\u53bf",
                    "\u5c97\u5df4\u53bf"
                ),
                "\u660c\u90fd\u5e02" to listOf(
                    "\u5361\u82e5\u533a",
                    "\u6c5f\u8fbe\u53bf",
                    "\u8d21\u89c9\u53bf",
                    "\u7c7b\u4e4c\u9f50\u53bf",
                    "\u4e01\u9752\u53bf",
                    "\u5bdf\u96c5\u53bf",
                    "\u516b\u5bbf\u53bf",
                    "\u5de6\u8d21\u53bf",
                    "\u8292\u5eb7\u53bf",
                    "\u6d1b\u9686\u53bf",
                    "\u8fb9\u575d\u53bf"
                ),
                "\u6797\u829d\u5e02" to listOf(
                    "\u5df4\u5b9c\u533a",
                    "\u5de5\u5e03\u6c5f\u8fbe\u53bf",
                    "\u7c73\u6797\u53bf",
                    "\u58a8\u8131\u53bf",
                    "\u6ce2\u5bc6\u53bf",
                    "\u5bdf\u9685\u53bf",
                    "\u6717\u53bf"
                ),
                "\u5c71\u5357\u5e02" to listOf(
                    "\u4e43\u4e1c\u533a",
                    "\u624e\u56ca\u53bf",
                    "\u8d21\u560e\u53bf",
                    "\u6851\u65e5\u53bf",
                    "\u743c\u7ed3\u53bf",
                    "\u66f2\u677e\u53bf",
                    "\u63aa\u7f8e\u53bf",
                    "\u6d1b\u624e\u53bf",
                    "\u52a0\u67e5\u53bf",
                    "\u9686\u5b50\u53bf",
                    "\u9519\u90a3\u5e02",
                    "\u6d6a\u5361\u5b50\u53bf"
                ),
                "\u90a3\u66f2\u5e02" to listOf(
                    "\u8272\u5c3c\u533a",
                    "\u5609\u9ece\u53bf",
                    "\u6bd4\u5982\u53bf",
                    "\u8042\u8363\u53bf",
                    "\u5b89\u591a\u53bf",
                    "\u7533\u624e\u53bf",
                    "\u7d22\u53bf",
                    "\u73ed\u6208\u53bf",
                    "\u5df4\u9752\u53bf",
                    "\u5c3c\u739b\u53bf",
                    "\u53cc\u6e56\u53bf"
                ),
                "\u963f\u91cc\u5730\u533a" to listOf(
                    "\u666e\u5170\u53bf",
                    "\u672d\u8fbe\u53bf",
                    "\u5676\u5c14\u53bf",
                    "\u65e5\u571f\u53bf",
                    "\u9769\u5409\u53bf",
                    "\u6539\u5219\u53bf",
                    "\u63aa\u52e4\u53bf"
                )
            ),
            "\u9655\u897f\u7701" to mapOf(
                "\u897f\u5b89\u5e02" to listOf(
                    "\u65b0\u57ce\u533a",
                    "\u7891\u6797\u533a",
                    "\u83b2\u6e56\u533a",
                    "\u705e\u6865\u533a",
                    "\u672a\u592e\u533a",
                    "\u96c1\u5854\u533a",
                    "\u960e\u826f\u533a",
                    "\u4e34\u6f7c\u533a",
                    "\u957f\u5b89\u533a",
                    "\u9ad8\u9675\u533a",
                    "\u9120\u9091\u533a",
                    "\u84dd\u7530\u53bf",
                    "\u5468\u81f3\u53bf"
                ),
                "\u94dc\u5ddd\u5e02" to listOf(
                    "\u738b\u76ca\u533a",
                    "\u5370\u53f0\u533a",
                    "\u8000\u5dde\u533a",
                    "\u5b9c\u541b\u53bf"
                ),
                "\u5b9d\u9e21\u5e02" to listOf(
                    "\u6e2d\u6ee8\u533a",
                    "\u91d1\u53f0\u533a",
                    "\u9648\u4ed3\u533a",
                    "\u51e4\u7fd4\u533a",
                    "\u5c90\u5c71\u53bf",
                    "\u6276\u98ce\u53bf",
                    "\u7709\u53bf",
                    "\u9647\u53bf",
                    "\u5343\u9633\u53bf",
                    "\u9e9f\u6e38\u53bf",
                    "\u51e4\u53bf",
                    "\u592a\u767d\u53bf"
                ),
                "\u54b8\u9633\u5e02" to listOf(
                    "\u79e6\u90fd\u533a",
                    "\u6768\u9675\u533a",
                    "\u6e2d\u57ce\u533a",
                    "\u4e09\u539f\u53bf",
                    "\u6cfe\u9633\u53bf",
                    "\u4e7e\u53bf",
                    "\u793c\u6cc9\u53bf",
                    "\u6c38\u5bff\u53bf",
                    "\u957f\u6b66\u53bf",
                    "\u65ec\u9091\u53bf",
                    "\u6df3\u5316\u53bf",
                    "\u6b66\u529f\u53bf",
                    "\u5174\u5e73\u5e02",
                    "\u5f6c\u5dde\u5e02"
                ),
                "\u6e2d\u5357\u5e02" to listOf(
                    "\u4e34\u6e2d\u533a",
                    "\u534e\u5dde\u533a",
                    "\u6f7c\u5173\u53bf",
                    "\u5927\u8354\u53bf",
                    "\u5408\u9633\u53bf",
                    "\u6f84\u57ce\u53bf",
                    "\u84b2\u57ce\u53bf",
                    "\u767d\u6c34\u53bf",
                    "\u5bcc\u5e73\u53bf",
                    "\u97e9\u57ce\u5e02",
                    "\u534e\u9634\u5e02"
                ),
                "\u5ef6\u5b89\u5e02" to listOf(
                    "\u5b9d\u5854\u533a",
                    "\u5b89\u585e\u533a",
                    "\u5ef6\u957f\u53bf",
                    "\u5ef6\u5ddd\u53bf",
                    "\u5fd7\u4e39\u53bf",
                    "\u5434\u8d77\u53bf",
                    "\u7518\u6cc9\u53bf",
                    "\u5bcc\u53bf",
                    "\u6d1b\u5ddd\u53bf",
                    "\u5b9c\u5ddd\u53bf",
                    "\u9ec4\u9f99\u53bf",
                    "\u9ec4\u9675\u53bf",
                    "\u5b50\u957f\u5e02"
                ),
                "\u6c49\u4e2d\u5e02" to listOf(
                    "\u6c49\u53f0\u533a",
                    "\u5357\u90d1\u533a",
                    "\u57ce\u56fa\u53bf",
                    "\u6d0b\u53bf",
                    "\u897f\u4e61\u53bf",
                    "\u52c9\u53bf",
                    "\u5b81\u5f3a\u53bf",
                    "\u7565\u9633\u53bf",
                    "\u9547\u5df4\u53bf",
                    "\u7559\u575d\u53bf",
                    "\u4f5b\u576a\u53bf"
                ),
                "\u6986\u6797\u5e02" to listOf(
                    "\u6986\u9633\u533a",
                    "\u6a2a\u5c71\u533a",
                    "\u5e9c\u8c37\u53bf",
                    "\u9756\u8fb9\u53bf",
                    "\u5b9a\u8fb9\u53bf",
                    "\u7ee5\u5fb7\u53bf",
                    "\u7c73\u8102\u53bf",
                    "\u4f73\u53bf",
                    "\u5434\u5821\u53bf",
                    "\u6e05\u6da7\u53bf",
                    "\u5b50\u6d32\u53bf",
                    "\u795e\u6728\u5e02"
                ),
                "\u5b89\u5eb7\u5e02" to listOf(
                    "\u6c49\u6ee8\u533a",
                    "\u6c49\u9634\u53bf",
                    "\u77f3\u6cc9\u53bf",
                    "\u5b81\u9655\u53bf",
                    "\u7d2b\u9633\u53bf",
                    "\u5c9a\u768b\u53bf",
                    "\u5e73\u5229\u53bf",
                    "\u9547\u576a\u53bf",
                    "\u65ec\u9633\u5e02",
                    "\u767d\u6cb3\u53bf"
                ),
                "\u5546\u6d1b\u5e02" to listOf(
                    "\u5546\u5dde\u533a",
                    "\u6d1b\u5357\u53bf",
                    "\u4e39\u51e4\u53bf",
                    "\u5546\u5357\u53bf",
                    "\u5c71\u9633\u53bf",
                    "\u9547\u5b89\u53bf",
                    "\u67de\u6c34\u53bf"
                )
            ),
            "\u7518\u8083\u7701" to mapOf(
                "\u5170\u5dde\u5e02" to listOf(
                    "\u57ce\u5173\u533a",
                    "\u4e03\u91cc\u6cb3\u533a",
                    "\u897f\u56fa\u533a",
                    "\u5b89\u5b81\u533a",
                    "\u7ea2\u53e4\u533a",
                    "\u6c38\u767b\u53bf",
                    "\u768b\u5170\u53bf",
                    "\u6986\u4e2d\u53bf"
                ),
                "\u5609\u5cea\u5173\u5e02" to listOf(
                    "\u5609\u5cea\u5173\u5e02"
                ),
                "\u91d1\u660c\u5e02" to listOf(
                    "\u91d1\u5ddd\u533a",
                    "\u6c38\u660c\u53bf"
                ),
                "\u767d\u94f6\u5e02" to listOf(
                    "\u767d\u94f6\u533a",
                    "\u5e73\u5ddd\u533a",
                    "\u9756\u8fdc\u53bf",
                    "\u4f1a\u5b81\u53bf",
                    "\u666f\u6cf0\u53bf"
                ),
                "\u5929\u6c34\u5e02" to listOf(
                    "\u79e6\u5dde\u533a",
                    "\u9ea6\u79ef\u533a",
                    "\u6e05\u6c34\u53bf",
                    "\u79e6\u5b89\u53bf",
                    "\u7518\u8c37\u53bf",
                    "\u6b66\u5c71\u53bf",
                    "\u5f20\u5bb6\u5ddd\u56de\u65cf\u81ea\u6cbb\u53bf"
                ),
                "\u6b66\u5a01\u5e02" to listOf(
                    "\u51c9\u5dde\u533a",
                    "\u6c11\u52e4\u53bf",
                    "\u53e4\u6d6a\u53bf",
                    "\u5929\u795d\u85cf\u65cf\u81ea\u6cbb\u53bf"
                ),
                "\u5f20\u6396\u5e02" to listOf(
                    "\u7518\u5dde\u533a",
                    "\u8083\u5357\u88d5\u56fa\u65cf\u81ea\u6cbb\u53bf",
                    "\u6c11\u4e50\u53bf",
                    "\u4e34\u6cfd\u53bf",
                    "\u9ad8\u53f0\u53bf",
                    "\u5c71\u4e39\u53bf"
                ),
                "\u5e73\u51c9\u5e02" to listOf(
                    "\u5d06\u5cd2\u533a",
                    "\u6cfe\u5ddd\u53bf",
                    "\u7075\u53f0\u53bf",
                    "\u5d07\u4fe1\u53bf",
                    "\u5e84\u6d6a\u53bf",
                    "\u9759\u5b81\u53bf",
                    "\u534e\u4ead\u5e02"
                ),
                "\u9152\u6cc9\u5e02" to listOf(
                    "\u8083\u5dde\u533a",
                    "\u91d1\u5854\u53bf",
                    "\u74dc\u5dde\u53bf",
                    "\u8083\u5317\u8499\u53e4\u65cf\u81ea\u6cbb\u53bf",
                    "\u963f\u514b\u585e\u54c8\u8428\u514b\u65cf\u81ea\u6cbb\u53bf",
                    "\u7389\u95e8\u5e02",
                    "\u6566\u714c\u5e02"
                ),
                "\u5e86\u9633\u5e02" to listOf(
                    "\u897f\u5cf0\u533a",
                    "\u5e86\u57ce\u53bf",
                    "\u73af\u53bf",
                    "\u534e\u6c60\u53bf",
                    "\u5408\u6c34\u53bf",
                    "\u6b63\u5b81\u53bf",
                    "\u5b81\u53bf",
                    "\u9547\u539f\u53bf"
                ),
                "\u5b9a\u897f\u5e02" to listOf(
                    "\u5b89\u5b9a\u533a",
                    "\u901a\u6e2d\u53bf",
                    "\u9647\u897f\u53bf",
                    "\u6e2d\u6e90\u53bf",
                    "\u4e34\u6d2e\u53bf",
                    "\u6f33\u53bf",
                    "\u5cb7\u53bf"
                ),
                "\u9647\u5357\u5e02" to listOf(
                    "\u6b66\u90fd\u533a",
                    "\u6210\u53bf",
                    "\u6587\u53bf",
                    "\u5b95\u660c\u53bf",
                    "\u5eb7\u53bf",
                    "\u897f\u548c\u53bf",
                    "\u793c\u53bf",
                    "\u5fbd\u53bf",
                    "\u4e24\u5f53\u53bf"
                ),
                "\u4e34\u590f\u56de\u65cf\u81ea\u6cbb\u5dde" to listOf(
                    "\u4e34\u590f\u5e02",
                    "\u4e34\u590f\u53bf",
                    "\u5eb7\u4e50\u53bf",
                    "\u6c38\u9756\u53bf",
                    "\u5e7f\u6cb3\u53bf",
                    "\u548c\u653f\u53bf",
                    "\u4e1c\u4e61\u65cf\u81ea\u6cbb\u53bf",
                    "\u79ef\u77f3\u5c71\u4fdd\u5b89\u65cf\u4e1c\u4e61\u65cf\u6492\u62c9\u65cf\u81ea\u6cbb\u53bf"
                ),
                "\u7518\u5357\u85cf\u65cf\u81ea\u6cbb\u5dde" to listOf(
                    "\u5408\u4f5c\u5e02",
                    "\u4e34\u6f6d\u53bf",
                    "\u5353\u5c3c\u53bf",
                    "\u821f\u66f2\u53bf",
                    "\u8fed\u90e8\u53bf",
                    "\u739b\u66f2\u53bf",
                    "\u788c\u66f2\u53bf",
                    "\u590f\u6cb3\u53bf"
                )
            ),
            "\u9752\u6d77\u7701" to mapOf(
                "\u897f\u5b81\u5e02" to listOf(
                    "\u57ce\u4e1c\u533a",
                    "\u57ce\u4e2d\u533a",
                    "\u57ce\u897f\u533a",
                    "\u57ce\u5317\u533a",
                    "\u6e5f\u4e2d\u533a",
                    "\u5927\u901a\u56de\u65cf\u571f\u65cf\u81ea\u6cbb\u53bf",
                    "\u6e5f\u6e90\u53bf"
                ),
                "\u6d77\u4e1c\u5e02" to listOf(
                    "\u4e50\u90fd\u533a",
                    "\u5e73\u5b89\u533a",
                    "\u6c11\u548c\u56de\u65cf\u571f\u65cf\u81ea\u6cbb\u53bf",
                    "\u4e92\u52a9\u571f\u65cf\u81ea\u6cbb\u53bf",
                    "\u5316\u9686\u56de\u65cf\u81ea\u6cbb\u53bf",
                    "\u5faa\u5316\u6492\u62c9\u65cf\u81ea\u6cbb\u53bf"
                ),
                "\u6d77\u5317\u85cf\u65cf\u81ea\u6cbb\u5dde" to listOf(
                    "\u95e8\u6e90\u56de\u65cf\u81ea\u6cbb\u53bf",
                    "\u7941\u8fde\u53bf",
                    "\u6d77\u664f\u53bf",
                    "\u521a\u5bdf\u53bf"
                ),
                "\u9ec4\u5357\u85cf\u65cf\u81ea\u6cbb\u5dde" to listOf(
                    "\u540c\u4ec1\u5e02",
                    "\u5c16\u624e\u53bf",
                    "\u6cfd\u5e93\u53bf",
                    "\u6cb3\u5357\u8499\u53e4\u65cf\u81ea\u6cbb\u53bf"
                ),
                "\u6d77\u5357\u85cf\u65cf\u81ea\u6cbb\u5dde" to listOf(
                    "\u5171\u548c\u53bf",
                    "\u540c\u5fb7\u53bf",
                    "\u8d35\u5fb7\u53bf",
                    "\u5174\u6d77\u53bf",
                    "\u8d35\u5357\u53bf"
                ),
                "\u679c\u6d1b\u85cf\u65cf\u81ea\u6cbb\u5dde" to listOf(
                    "\u739b\u6c81\u53bf",
                    "\u73ed\u739b\u53bf",
                    "\u7518\u5fb7\u53bf",
                    "\u8fbe\u65e5\u53bf",
                    "\u4e45\u6cbb\u53bf",
                    "\u739b\u591a\u53bf"
                ),
                "\u7389\u6811\u85cf\u65cf\u81ea\u6cbb\u5dde" to listOf(
                    "\u7389\u6811\u5e02",
                    "\u6742\u591a\u53bf",
                    "\u79f0\u591a\u53bf",
                    "\u6cbb\u591a\u53bf",
                    "\u56ca\u8c26\u53bf",
                    "\u66f2\u9ebb\u83b1\u53bf"
                ),
                "\u6d77\u897f\u8499\u53e4\u65cf\u85cf\u65cf\u81ea\u6cbb\u5dde" to listOf(
                    "\u683c\u5c14\u6728\u5e02",
                    "\u5fb7\u4ee4\u54c8\u5e02",
                    "\u832b\u5d16\u5e02",
                    "\u4e4c\u5170\u53bf",
                    "\u90fd\u5170\u53bf",
                    "\u5929\u5cfb\u53bf",
                    "\u5927\u67f4\u65e6\u884c\u653f\u59d4\u5458\u4f1a"
                )
            ),
            "\u5b81\u590f\u56de\u65cf\u81ea\u6cbb\u533a" to mapOf(
                "\u94f6\u5ddd\u5e02" to listOf(
                    "\u5174\u5e86\u533a",
                    "\u897f\u590f\u533a",
                    "\u91d1\u51e4\u533a",
                    "\u6c38\u5b81\u53bf",
                    "\u8d3a\u5170\u53bf",
                    "\u7075\u6b66\u5e02"
                ),
                "\u77f3\u5634\u5c71\u5e02" to listOf(
                    "\u5927\u6b66\u53e3\u533a",
                    "\u60e0\u519c\u533a",
                    "\u5e73\u7f57\u53bf"
                ),
                "\u5434\u5fe0\u5e02" to listOf(
                    "\u5229\u901a\u533a",
                    "\u7ea2\u5bfa\u5821\u533a",
                    "\u76d0\u6c60\u53bf",
                    "\u540c\u5fc3\u53bf",
                    "\u9752\u94dc\u5ce1\u5e02"
                ),
                "\u56fa\u539f\u5e02" to listOf(
                    "\u539f\u5dde\u533a",
                    "\u897f\u5409\u53bf",
                    "\u9686\u5fb7\u53bf",
                    "\u6cfe\u6e90\u53bf",
                    "\u5f6d\u9633\u53bf"
                ),
                "\u4e2d\u536b\u5e02" to listOf(
                    "\u6c99\u5761\u5934\u533a",
                    "\u4e2d\u5b81\u53bf",
                    "\u6d77\u539f\u53bf"
                )
            ),
            "\u65b0\u7586\u7ef4\u543e\u5c14\u81ea\u6cbb\u533a" to mapOf(
                "\u4e4c\u9c81\u6728\u9f50\u5e02" to listOf(
                    "\u5929\u5c71\u533a",
                    "\u6c99\u4f9d\u5df4\u514b\u533a",
                    "\u65b0\u5e02\u533a",
                    "\u6c34\u78e8\u6c9f\u533a",
                    "\u5934\u5c6f\u6cb3\u533a",
                    "\u8fbe\u5742\u57ce\u533a",
                    "\u7c73\u4e1c\u533a",
                    "\u4e4c\u9c81\u6728\u9f50\u53bf"
                ),
                "\u514b\u62c9\u739b\u4f9d\u5e02" to listOf(
                    "\u72ec\u5c71\u5b50\u533a",
                    "\u514b\u62c9\u739b\u4f9d\u533a",
                    "\u767d\u78b1\u6ee9\u533a",
                    "\u4e4c\u5c14\u79be\u533a"
                ),
                "\u5410\u9c81\u756a\u5e02" to listOf(
                    "\u9ad8\u660c\u533a",
                    "\u912f\u5584\u53bf",
                    "\u6258\u514b\u900a\u53bf"
                ),
                "\u54c8\u5bc6\u5e02" to listOf(
                    "\u4f0a\u5dde\u533a",
                    "\u5df4\u91cc\u5764\u54c8\u8428\u514b\u81ea\u6cbb\u53bf",
                    "\u4f0a\u543e\u53bf"
                ),
                "\u660c\u5409\u56de\u65cf\u81ea\u6cbb\u5dde" to listOf(
                    "\u660c\u5409\u5e02",
                    "\u961c\u5eb7\u5e02",
                    "\u547c\u56fe\u58c1\u53bf",
                    "\u739b\u7eb3\u65af\u53bf",
                    "\u5947\u53f0\u53bf",
                    "\u5409\u6728\u8428\u5c14\u53bf",
                    "\u6728\u5792\u54c8\u8428\u514b\u81ea\u6cbb\u53bf"
                ),
                "\u535a\u5c14\u5854\u62c9\u8499\u53e4\u81ea\u6cbb\u5dde" to listOf(
                    "\u535a\u4e50\u5e02",
                    "\u963f\u62c9\u5c71\u53e3\u5e02",
                    "\u7cbe\u6cb3\u53bf",
                    "\u6e29\u6cc9\u53bf"
                ),
                "\u5df4\u97f3\u90ed\u695e\u8499\u53e4\u81ea\u6cbb\u5dde" to listOf(
                    "\u5e93\u5c14\u52d2\u5e02",
                    "\u8f6e\u53f0\u53bf",
                    "\u5c09\u7281\u53bf",
                    "\u82e5\u7f8c\u53bf",
                    "\u4e14\u672b\u53bf",
                    "\u7109\u8006\u56de\u65cf\u81ea\u6cbb\u53bf",
                    "\u548c\u9759\u53bf",
                    "\u548c\u7855\u53bf",
                    "\u535a\u6e56\u53bf"
                ),
                "\u963f\u514b\u82cf\u5730\u533a" to listOf(
                    "\u963f\u514b\u82cf\u5e02",
                    "\u5e93\u8f66\u5e02",
                    "\u6e29\u5bbf\u53bf",
                    "\u6c99\u96c5\u53bf",
                    "\u65b0\u548c\u53bf",
                    "\u62dc\u57ce\u53bf",
                    "\u4e4c\u4ec0\u53bf",
                    "\u963f\u74e6\u63d0\u53bf",
                    "\u67ef\u576a\u53bf"
                ),
                "\u514b\u5b5c\u52d2\u82cf\u67ef\u5c14\u514b\u5b5c\u81ea\u6cbb\u5dde" to listOf(
                    "\u963f\u56fe\u4ec0\u5e02",
                    "\u963f\u514b\u9676\u53bf",
                    "\u963f\u5408\u5947\u53bf",
                    "\u4e4c\u6070\u53bf"
                ),
                "\u5580\u4ec0\u5730\u533a" to listOf(
                    "\u5580\u4ec0\u5e02",
                    "\u758f\u9644\u53bf",
                    "\u758f\u52d2\u53bf",
                    "\u82f1\u5409\u6c99\u53bf",
                    "\u6cfd\u666e\u53bf",
                    "\u838e\u8f66\u53bf",
                    "\u53f6\u57ce\u53bf",
                    "\u9ea6\u76d6\u63d0\u53bf",
                    "\u5cb3\u666e\u6e56\u53bf",
                    "\u4f3d\u5e08\u53bf",
                    "\u5df4\u695a\u53bf",
                    "\u5854\u4ec0\u5e93\u5c14\u5e72\u5854\u5409\u514b\u81ea\u6cbb\u53bf"
                ),
                "\u548c\u7530\u5730\u533a" to listOf(
                    "\u548c\u7530\u5e02",
                    "\u548c\u7530\u53bf",
                    "\u58a8\u7389\u53bf",
                    "\u76ae\u5c71\u53bf",
                    "\u6d1b\u6d66\u53bf",
                    "\u7b56\u52d2\u53bf",
                    "\u4e8e\u7530\u53bf",
                    "\u6c11\u4e30\u53bf"
                ),
                "\u4f0a\u7281\u54c8\u8428\u514b\u81ea\u6cbb\u5dde" to listOf(
                    "\u4f0a\u5b81\u5e02",
                    "\u594e\u5c6f\u5e02",
                    "\u970d\u5c14\u679c\u65af\u5e02",
                    "\u4f0a\u5b81\u53bf",
                    "\u5bdf\u5e03\u67e5\u5c14\u9521\u4f2f\u81ea\u6cbb\u53bf",
                    "\u970d\u57ce\u53bf",
                    "\u5de9\u7559\u53bf",
                    "\u65b0\u6e90\u53bf",
                    "\u662d\u82cf\u53bf",
                    "\u7279\u514b\u65af\u53bf",
                    "\u5c3c\u52d2\u514b\u53bf"
                ),
                "\u5854\u57ce\u5730\u533a" to listOf(
                    "\u5854\u57ce\u5e02",
                    "\u4e4c\u82cf\u5e02",
                    "\u6c99\u6e7e\u5e02",
                    "\u989d\u654f\u53bf",
                    "\u6258\u91cc\u53bf",
                    "\u88d5\u6c11\u53bf",
                    "\u548c\u5e03\u514b\u8d5b\u5c14\u8499\u53e4\u81ea\u6cbb\u53bf"
                ),
                "\u963f\u52d2\u6cf0\u5730\u533a" to listOf(
                    "\u963f\u52d2\u6cf0\u5e02",
                    "\u5e03\u5c14\u6d25\u53bf",
                    "\u5bcc\u8574\u53bf",
                    "\u798f\u6d77\u53bf",
                    "\u54c8\u5df4\u6cb3\u53bf",
                    "\u9752\u6cb3\u53bf",
                    "\u5409\u6728\u4e43\u53bf"
                ),
                "\u81ea\u6cbb\u533a\u76f4\u8f96" to listOf(
                    "\u77f3\u6cb3\u5b50\u5e02",
                    "\u963f\u62c9\u5c14\u5e02",
                    "\u56fe\u6728\u8212\u514b\u5e02",
                    "\u4e94\u5bb6\u6e20\u5e02",
                    "\u5317\u5c6f\u5e02",
                    "\u94c1\u95e8\u5173\u5e02",
                    "\u53cc\u6cb3\u5e02",
                    "\u53ef\u514b\u8fbe\u62c9\u5e02",
                    "\u6606\u7389\u5e02",
                    "\u80e1\u6768\u6cb3\u5e02",
                    "\u65b0\u661f\u5e02",
                    "\u767d\u6768\u5e02"
                )
            ),
            "\u53f0\u6e7e\u7701" to mapOf(
                "\u53f0\u5317\u5e02" to listOf(
                    "\u4e2d\u6b63\u533a",
                    "\u5927\u540c\u533a",
                    "\u4e2d\u5c71\u533a",
                    "\u677e\u5c71\u533a",
                    "\u5927\u5b89\u533a",
                    "\u4e07\u534e\u533a",
                    "\u4fe1\u4e49\u533a",
                    "\u58eb\u6797\u533a",
                    "\u5317\u6295\u533a",
                    "\u5185\u6e56\u533a",
                    "\u5357\u6e2f\u533a",
                    "\u6587\u5c71\u533a"
                ),
                "\u65b0\u5317\u5e02" to listOf(
                    "\u677f\u6865\u533a",
                    "\u65b0\u5e84\u533a",
                    "\u4e2d\u548c\u533a",
                    "\u6c38\u548c\u533a",
                    "\u571f\u57ce\u533a",
                    "\u6811\u6797\u533a",
                    "\u4e09\u5ce1\u533a",
                    "\u83ba\u6b4c\u533a",
                    "\u4e09\u91cd\u533a",
                    "\u82a6\u6d32\u533a",
                    "\u4e94\u80a1\u533a",
                    "\u6cf0\u5c71\u533a",
                    "\u6797\u53e3\u533a",
                    "\u516b\u91cc\u533a",
                    "\u6de1\u6c34\u533a",
                    "\u4e09\u829d\u533a",
                    "\u77f3\u95e8\u533a",
                    "\u91d1\u5c71\u533a",
                    "\u4e07\u91cc\u533a",
                    "\u6c50\u6b62\u533a",
                    "\u745e\u82b3\u533a",
                    "\u8d21\u5bee\u533a",
                    "\u5e73\u6eaa\u533a",
                    "\u53cc\u6eaa\u533a",
                    "\u576a\u6797\u533a",
                    "\u4e4c\u6765\u533a",
                    "\u6df1\u5751\u533a",
                    "\u77f3\u7887\u533a",
                    "\u65b0\u5e97\u533a"
                ),
                "\u6843\u56ed\u5e02" to listOf(
                    "\u6843\u56ed\u533a",
                    "\u4e2d\u575c\u533a",
                    "\u5e73\u9547\u533a",
                    "\u516b\u5fb7\u533a",
                    "\u6768\u6885\u533a",
                    "\u82a6\u7af9\u533a",
                    "\u5927\u6eaa\u533a",
                    "\u9f99\u6f6d\u533a",
                    "\u9f9f\u5c71\u533a",
                    "\u5927\u56ed\u533a",
                    "\u89c2\u97f3\u533a",
                    "\u65b0\u5c4b\u533a",
                    "\u590d\u5174\u533a"
                ),
                "\u53f0\u4e2d\u5e02" to listOf(
                    "\u4e2d\u533a",
                    "\u4e1c\u533a",
                    "\u5357\u533a",
                    "\u897f\u533a",
                    "\u5317\u533a",
                    "\u5317\u5c6f\u533a",
                    "\u897f\u5c6f\u533a",
                    "\u5357\u5c6f\u533a",
                    "\u592a\u5e73\u533a",
                    "\u5927\u91cc\u533a",
                    "\u96fe\u5cf0\u533a",
                    "\u4e4c\u65e5\u533a",
                    "\u4e30\u539f\u533a",
                    "\u540e\u91cc\u533a",
                    "\u77f3\u5188\u533a",
                    "\u4e1c\u52bf\u533a",
                    "\u548c\u5e73\u533a",
                    "\u65b0\u793e\u533a",
                    "\u6f6d\u5b50\u533a",
                    "\u5927\u96c5\u533a",
                    "\u795e\u5188\u533a",
                    "\u5927\u809a\u533a",
                    "\u6c99\u9e7f\u533a",
                    "\u9f99\u4e95\u533a",
                    "\u68a7\u6816\u533a",
                    "\u6e05\u6c34\u533a",
                    "\u5927\u7532\u533a",
                    "\u5916\u57d4\u533a",
                    "\u5927\u5b89\u533a"
                ),
                "\u53f0\u5357\u5e02" to listOf(
                    "\u4e2d\u897f\u533a",
                    "\u4e1c\u533a",
                    "\u5357\u533a",
                    "\u5317\u533a",
                    "\u5b89\u5e73\u533a",
                    "\u5b89\u5357\u533a",
                    "\u6c38\u5eb7\u533a",
                    "\u5f52\u4ec1\u533a",
                    "\u65b0\u5316\u533a",
                    "\u5de6\u9547\u533a",
                    "\u7389\u4e95\u533a",
                    "\u6960\u897f\u533a",
                    "\u5357\u5316\u533a",
                    "\u4ec1\u5fb7\u533a",
                    "\u5173\u5e99\u533a",
                    "\u9f99\u5d0e\u533a",
                    "\u5b98\u7530\u533a",
                    "\u9ebb\u8c46\u533a",
                    "\u4f73\u91cc\u533a",
                    "\u897f\u6e2f\u533a",
                    "\u4e03\u80a1\u533a",
                    "\u5c06\u519b\u533a",
                    "\u5b66\u7532\u533a",
                    "\u5317\u95e8\u533a",
                    "\u65b0\u8425\u533a",
                    "\u540e\u58c1\u533a",
                    "\u767d\u6cb3\u533a",
                    "\u4e1c\u5c71\u533a",
                    "\u516d\u7532\u533a",
                    "\u4e0b\u8425\u533a",
                    "\u67f3\u8425\u533a",
                    "\u76d0\u6c34\u533a",
                    "\u5584\u5316\u533a",
                    "\u5927\u5185\u533a",
                    "\u5c71\u4e0a\u533a",
                    "\u65b0\u5e02\u533a",
                    "\u5b89\u5b9a\u533a"
                ),
                "\u9ad8\u96c4\u5e02" to listOf(
                    "\u6960\u6893\u533a",
                    "\u5de6\u8425\u533a",
                    "\u9f13\u5c71\u533a",
                    "\u4e09\u6c11\u533a",
                    "\u76d0\u57d5\u533a",
                    "\u524d\u91d1\u533a",
                    "\u65b0\u5174\u533a",
                    "\u82d3\u96c5\u533a",
                    "\u524d\u9547\u533a",
                    "\u65d7\u6d25\u533a",
                    "\u5c0f\u6e2f\u533a",
                    "\u51e4\u5c71\u533a",
                    "\u6797\u56ed\u533a",
                    "\u5927\u5bee\u533a",
                    "\u5927\u6811\u533a",
                    "\u5927\u793e\u533a",
                    "\u4ec1\u6b66\u533a",
                    "\u9e1f\u677e\u533a",
                    "\u5188\u5c71\u533a",
                    "\u8def\u7af9\u533a",
                    "\u6865\u5934\u533a",
                    "\u6893\u5b98\u533a",
                    "\u5f25\u9640\u533a",
                    "\u6c38\u5b89\u533a",
                    "\u71d5\u5de2\u533a",
                    "\u7530\u5bee\u533a",
                    "\u963f\u83b2\u533a",
                    "\u8304\u8423\u533a",
                    "\u6e56\u5185\u533a",
                    "\u65d7\u5c71\u533a",
                    "\u7f8e\u6d53\u533a",
                    "\u5185\u95e8\u533a",
                    "\u6749\u6797\u533a",
                    "\u7532\u4ed9\u533a",
                    "\u516d\u9f9f\u533a",
                    "\u8302\u6797\u533a",
                    "\u6843\u6e90\u533a",
                    "\u90a3\u739b\u590f\u533a"
                ),
                "\u57fa\u9686\u5e02" to listOf(
                    "\u4e2d\u6b63\u533a",
                    "\u4e03\u5835\u533a",
                    "\u6696\u6696\u533a",
                    "\u4ec1\u7231\u533a",
                    "\u4e2d\u5c71\u533a",
                    "\u5b89\u4e50\u533a",
                    "\u4fe1\u4e49\u533a"
                ),
                "\u65b0\u7af9\u5e02" to listOf(
                    "\u4e1c\u533a",
                    "\u5317\u533a",
                    "\u9999\u5c71\u533a"
                ),
                "\u5609\u4e49\u5e02" to listOf(
                    "\u4e1c\u533a",
                    "\u897f\u533a"
                )
            ),
            "\u9999\u6e2f\u7279\u522b\u884c\u653f\u533a" to mapOf(
                "\u9999\u6e2f\u7279\u522b\u884c\u653f\u533a" to listOf(
                    "\u4e2d\u897f\u533a",
                    "\u6e7e\u4ed4\u533a",
                    "\u4e1c\u533a",
                    "\u5357\u533a",
                    "\u6cb9\u5c16\u65fa\u533a",
                    "\u6df1\u6c34\u57d7\u533a",
                    "\u4e5d\u9f99\u57ce\u533a",
                    "\u9ec4\u5927\u4ed9\u533a",
                    "\u89c2\u5858\u533a",
                    "\u8343\u6e7e\u533a",
                    "\u5c6f\u95e8\u533a",
                    "\u5143\u6717\u533a",
                    "\u5317\u533a",
                    "\u5927\u57d4\u533a",
                    "\u897f\u8d21\u533a",
                    "\u6c99\u7530\u533a",
                    "\u8475\u9752\u533a",
                    "\u79bb\u5c9b\u533a"
                )
            ),
            "\u6fb3\u95e8\u7279\u522b\u884c\u653f\u533a" to mapOf(
                "\u6fb3\u95e8\u7279\u522b\u884c\u653f\u533a" to listOf(
                    "\u82b1\u5730\u739b\u5802\u533a",
                    "\u5723\u5b89\u591a\u5c3c\u5802\u533a",
                    "\u5927\u5802\u533a",
                    "\u671b\u5fb7\u5802\u533a",
                    "\u98ce\u987a\u5802\u533a",
                    "\u5609\u6a21\u5802\u533a",
                    "\u5723\u65b9\u6d4e\u5404\u5802\u533a",
                    "\u8def\u6c39\u57ce"
                )
            )
        )
    }
}
