#!/usr/bin/env python3
"""Keeps in the build's copy of app/di3/AppComponent.kt only the inject methods whose screen is in the
build, so that the component compiles while screens join the build list one by one. The file in
src/main/java is left as it is. usage: screens.py BUILD_SRC"""
import os, re, sys
src = sys.argv[1]
path = os.path.join(src, 'app/di3/AppComponent.kt')
if os.path.exists(path):
    text = open(path).read()
    imports = {m.group(2): m.group(1) for m in re.finditer(r'^import ((?:\w+\.)*(\w+))$', text, re.M)}

    def built(qualified):
        *package, name = qualified.split('.')
        folder = os.path.join(src, *package)
        if not os.path.isdir(folder):
            return False
        declares = re.compile(r'\b(class|object) ' + name + r'\b')
        return any(f in (name + '.kt', name + '.java') or (f.endswith('.kt') and declares.search(open(os.path.join(folder, f)).read()))
                   for f in os.listdir(folder))

    dropped = set()
    lines = []
    for line in text.split('\n'):
        m = re.match(r'\s*fun inject\(target: ([\w.]+)\)\s*$', line)
        if m:
            qualified = imports.get(m.group(1), m.group(1))
            if not built(qualified):
                dropped.add(qualified)
                continue
        lines.append(line)
    used = set(re.findall(r'fun inject\(target: (\w+)\)', '\n'.join(lines)))
    lines = [l for l in lines if not (l.startswith('import ') and l[7:].strip() in dropped
                                      and l.strip().split('.')[-1] not in used)]
    open(path, 'w').write('\n'.join(lines))
